/*
 * The setting is read through ve9.isSoundOn() on every call, so a change takes effect from the
 * next sound.
 */
package androidx

import android.content.Context
import androidx.annotation.RawRes

/** Plays a sound when the sound setting is on. */
object SoundPlayer {
    @JvmStatic
    fun play(context: Context, @RawRes soundId: Int) {
        if (ve9.isSoundOn(context)) UnconditionalSoundPlayer.play(context, soundId)
    }
}
