/*
 * Reads the system Resources, so callers need no Context.
 */
package androidx

import android.content.res.Resources

/** The screen size in pixels. */
object ScreenSize {
    @JvmStatic
    fun width() = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun height() = Resources.getSystem().displayMetrics.heightPixels
}
