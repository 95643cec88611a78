/*
 * Each call creates its own MediaPlayer, so sounds may overlap. SoundPlayer calls here only after
 * its setting check passes.
 */
package androidx

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/** Plays a sound whatever the sound setting. */
object UnconditionalSoundPlayer {
    /** One player per sound, released once it is done; a sound that cannot load is skipped. */
    @JvmStatic
    fun play(context: Context, @RawRes soundId: Int) {
        MediaPlayer.create(context, soundId)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
