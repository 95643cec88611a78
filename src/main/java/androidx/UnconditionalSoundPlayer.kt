package androidx

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/** Plays a sound whatever the sound setting. */
object UnconditionalSoundPlayer {
    @JvmField
    val a = this

    /** One player per sound, released once it is done; a sound that cannot load is skipped. */
    fun c(context: Context, @RawRes soundId: Int) {
        MediaPlayer.create(context, soundId)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
