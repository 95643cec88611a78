package androidx

import android.view.View

/** Visibility: a() hides, c() shows. */
object ViewVisibility {
    @JvmStatic
    fun a(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun c(view: View) {
        view.visibility = View.VISIBLE
    }
}
