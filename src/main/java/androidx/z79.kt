package androidx

import android.view.View

/** Visibility (second build's names): d() hides. */
object z79 {
    fun d(view: View) = w86.a(view)
}
