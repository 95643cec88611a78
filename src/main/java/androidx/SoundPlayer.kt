package androidx

import android.content.Context
import androidx.annotation.RawRes

/** Plays a sound when the sound setting is on. */
object SoundPlayer {
    @JvmField
    val a = this

    @JvmStatic
    fun c(context: Context, @RawRes soundId: Int) {
        if (ve9.r1(context)) UnconditionalSoundPlayer.c(context, soundId)
    }
}
