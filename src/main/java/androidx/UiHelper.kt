/*
 * Static wrappers that Java can call directly. Colour and dimension go through ResourceHelper, and
 * drawable() goes through ContextCompat and may return null. playSound() plays a UiSound through
 * SoundPlayer, so it is silent when the sound setting is off.
 */
package androidx

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Resource lookups, the tracker and the settings-aware sounds (second build's names). */
object UiHelper {
    @JvmStatic
    fun color(context: Context, @ColorRes colorId: Int) = ResourceHelper.color(context, colorId)

    @JvmStatic
    fun dimension(context: Context, @DimenRes dimenId: Int) = ResourceHelper.dimension(context, dimenId)

    @JvmStatic
    fun drawable(context: Context, @DrawableRes drawableId: Int): Drawable? = ContextCompat.getDrawable(context, drawableId)

    @JvmStatic
    fun tracker(context: Context) = AnalyticsTracker.of(context)

    @JvmStatic
    fun playSound(context: Context, sound: UiSound) = SoundPlayer.play(context, sound.soundId())
}
