/*
 * Gives an image button press feedback by scaling it. setPressed lets the base class update the
 * pressed state first, then scalePressed resizes the view. ScaleChangeTextView shares the same
 * helper.
 */
package com.zalnelin.joss.undercover.general.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

/** An image button that shrinks a little while pressed. */
class ScaleChangeImageButton(context: Context, attrs: AttributeSet? = null) : AppCompatImageButton(context, attrs) {
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        scalePressed(this, pressed)
    }
}

private const val PRESSED_SCALE = 0.92f

/** Shrinks the view while it is pressed, back to full size when released. */
internal fun scalePressed(view: View, pressed: Boolean) {
    // A pressed view shrinks to 92 percent on both axes, and release sets it back to 1, so the
    // view never stays shrunk after a press ends.
    val scale = if (pressed) PRESSED_SCALE else 1f
    view.scaleX = scale
    view.scaleY = scale
}
