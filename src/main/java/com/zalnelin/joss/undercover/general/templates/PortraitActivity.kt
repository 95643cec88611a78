/*
 * A base activity that locks every subclass to portrait in onCreate and adds a helper that sets a
 * view's background from a BackgroundStyle.
 */
package com.zalnelin.joss.undercover.general.templates

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.BackgroundStyle
import androidx.appcompat.app.AppCompatActivity

/** Every screen of the app: held in portrait. */
open class PortraitActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun applyBackground(style: BackgroundStyle, view: View) {
        // Loads the style's backgroundId as a drawable resource, which replaces any background the
        // view had.
        view.setBackgroundResource(style.backgroundId)
    }
}
