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
    fun a(context: Context, @ColorRes colorId: Int) = ResourceHelper.a(context, colorId)

    @JvmStatic
    fun c(context: Context, @DimenRes dimenId: Int) = ResourceHelper.b(context, dimenId)

    @JvmStatic
    fun d(context: Context, @DrawableRes drawableId: Int): Drawable? = ContextCompat.getDrawable(context, drawableId)

    @JvmStatic
    fun f(context: Context) = e69.c(context)

    @JvmStatic
    fun k(context: Context, sound: UiSound) = SoundPlayer.c(context, sound.b())
}
