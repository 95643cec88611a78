/*
 * A text view that reuses scalePressed from ScaleChangeImageButton.kt, so pressing shrinks it to
 * 92 percent and releasing restores its full size.
 */
package com.zalnelin.joss.undercover.general.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text button that shrinks a little while pressed. */
class ScaleChangeTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        scalePressed(this, pressed)
    }
}
