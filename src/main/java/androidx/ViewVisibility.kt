/*
 * hide() uses GONE, which also frees the view's layout space, and show() makes the view visible
 * again.
 */
package androidx

import android.view.View

/** Hides and shows views. */
object ViewVisibility {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
