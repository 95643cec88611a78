/*
 * Click listener that does nothing, so assigned views ignore taps.
 */
package com.zalnelin.joss.undercover.game.timer

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
