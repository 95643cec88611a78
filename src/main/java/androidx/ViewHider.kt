package androidx

import android.view.View

/** Visibility (second build's names): d() hides. */
object ViewHider {
    fun d(view: View) = ViewVisibility.a(view)
}
