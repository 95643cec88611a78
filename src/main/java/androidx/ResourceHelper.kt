/*
 * Static wrappers that Java can call directly. A colour comes through ContextCompat, a dimension
 * comes back as a Float already converted to pixels, and the tracker comes from
 * AnalyticsTracker.of(). UiHelper forwards its colour and dimension calls here.
 */
package androidx

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/** Resource and tracker lookups (first build's names). */
object ResourceHelper {
    @JvmStatic
    fun color(context: Context, @ColorRes colorId: Int) = ContextCompat.getColor(context, colorId)

    @JvmStatic
    fun dimension(context: Context, @DimenRes dimenId: Int) = context.resources.getDimension(dimenId)

    @JvmStatic
    fun tracker(context: Context) = AnalyticsTracker.of(context)
}
