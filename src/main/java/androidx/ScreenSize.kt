package androidx

import android.content.res.Resources

/** The screen size in pixels: c() width, b() height. */
object ScreenSize {
    @JvmStatic
    fun c() = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun b() = Resources.getSystem().displayMetrics.heightPixels
}
