/*
 * Sizes a screen's window as a popup once its layout is set. A subclass supplies the layout and
 * may give a height ratio. expandLayout can later widen the window while keeping its height.
 */
package com.zalnelin.joss.undercover.general.templates

import android.os.Bundle
import android.view.ViewGroup
import androidx.ScreenSize

/**
 * A screen shown as a window over the one below: the layout of getLayoutResId(), most of the
 * screen's width, and heightRatio of its height (its content's height when null).
 */
abstract class PopupActivity : PortraitActivity() {

    abstract fun getLayoutResId(): Int

    open val heightRatio: Double? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        // With a heightRatio of 0.5 on a 2000-pixel-tall screen, the window is 1000 pixels high;
        // with null it wraps its content.
        val height = heightRatio?.let { (ScreenSize.height() * it).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        // The width is 85 percent of the screen, so a 1080-pixel-wide screen gives (1080 ×
        // 0.85).toInt() = 918.
        window.setLayout((ScreenSize.width() * WIDTH_RATIO).toInt(), height)
    }

    /** Widens the window to the screen's whole width. */
    fun expandLayout() {
        // Reuses the window's current height, so only the width changes.
        window.setLayout(ScreenSize.width(), window.attributes.height)
    }

    private companion object {
        const val WIDTH_RATIO = 0.85
    }
}
