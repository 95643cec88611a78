/*
 * Base screen for simple popups: an image, HTML info text and one or two rounded buttons on a
 * colored full-screen background. Subclasses supply the background color, whether a background tap
 * closes the popup, and the two button actions. onCreate sets the shared layout, applies the color
 * and binds the listeners, after which subclasses call the setup methods to fill in content. Every
 * finish adds a slide-out-right transition, and views are looked up on first use and cached by id.
 */
package com.zalnelin.joss.undercover.popup

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.HtmlText
import androidx.ResourceHelper
import androidx.RoundedDrawables
import androidx.ScreenTransitions
import androidx.SoundPlayer
import androidx.ViewVisibility
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.general.templates.PortraitActivity
import com.zalnelin.joss.undercover.general.views.ScaleChangeTextView

abstract class GeneralPopup : PortraitActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before applyBackgroundColor and bindListeners, since both look up views in this
        // layout.
        setContentView(R.layout.activity_general_popup)
        applyBackgroundColor()
        bindListeners()
    }

    override fun finish() {
        super.finish()
        // Applied right after finish so that every close, including background taps, leaves with
        // the same slide-out.
        ScreenTransitions.slideOutRight(this)
    }

    abstract fun getBackgroundColorId(): Int
    abstract fun isDismissable(): Boolean
    abstract fun onPrimaryClick()
    abstract fun onSecondaryClick()

    ////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////

    private val viewCache = HashMap<Int, View>()

    fun applyBackgroundColor() {
        findCachedView<ConstraintLayout>(R.id.generalPopupBackground).setBackgroundColor(ResourceHelper.color(this, getBackgroundColorId()))
    }

    fun bindListeners() {
        findCachedView<ConstraintLayout>(R.id.generalPopupBackground).setOnClickListener {
            // When isDismissable is false, background taps do nothing and the popup closes only
            // through the subclass's button handlers.
            if (isDismissable()) {
                SoundPlayer.play(this, R.raw.wailord_119040)
                finish()
            }
        }

        findCachedView<ScaleChangeTextView>(R.id.generalPopupButton1).setOnClickListener { onPrimaryClick() }
        // The listener is bound even while button 2 is hidden; showSecondaryButton only makes it
        // visible.
        findCachedView<ScaleChangeTextView>(R.id.generalPopupButton2).setOnClickListener { onSecondaryClick() }
    }

    fun showSecondaryButton() {
        ViewVisibility.show(findCachedView<ScaleChangeTextView>(R.id.generalPopupButton2))
    }

    /**
     * JvmOverloads adds Java overloads for the defaults. Both defaults use general_popup_image, so
     * by default the image size, its background size and the text offset all come from one
     * dimension.
     */
    @JvmOverloads
    fun setupImage(@DrawableRes imageRes: Int, @DimenRes sizeRes: Int = R.dimen.general_popup_image, @DimenRes marginRes: Int = R.dimen.general_popup_image) {
        findCachedView<ImageView>(R.id.generalPopupImage).setImageResource(imageRes)
        setImageSize(sizeRes)
        setInfoTopMargin(marginRes)
    }

    fun setupButton1(@ColorRes backgroundColorRes: Int, string: String) {
        findCachedView<ScaleChangeTextView>(R.id.generalPopupButton1).apply {
            text = string
            // A corner radius of half the button height gives fully round ends; for example, a
            // 48px height gives a 24px radius.
            background = RoundedDrawables.filled(ResourceHelper.dimension(this@GeneralPopup, R.dimen.rounded_button_height) / 2, ResourceHelper.color(this@GeneralPopup, backgroundColorRes))
        }
    }

    fun setupButton2(@ColorRes borderColorRes: Int, string: String) {
        findCachedView<ScaleChangeTextView>(R.id.generalPopupButton2).apply {
            text = string
            setTextColor(ResourceHelper.color(this@GeneralPopup, borderColorRes))
            // White fill with a stroke in the same color as the text, so button 2 reads as an
            // outlined variant of button 1.
            background = RoundedDrawables.filledWithStroke(ResourceHelper.dimension(this@GeneralPopup, R.dimen.rounded_button_height) / 2, ResourceHelper.color(this@GeneralPopup, R.color.white), ResourceHelper.dimension(this@GeneralPopup, R.dimen.rounded_button_lineWidth), ResourceHelper.color(this@GeneralPopup, borderColorRes))
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun <T: View> findCachedView(id: Int): T {
        return viewCache.getOrPut(id) { findViewById(id) } as T
    }

    fun setInfoTopMargin(@DimenRes marginRes: Int) {
        val dimension = ResourceHelper.dimension(this, marginRes).toInt()
        val padding = ResourceHelper.dimension(this, R.dimen.general_popup_padding).toInt()
        findCachedView<View>(R.id.generalPopupImageBackground).apply {
            // Sizes the image background as a square of the margin dimension, which also drives
            // the text offset below.
            layoutParams.width = dimension
            layoutParams.height = dimension
        }

        findCachedView<TextView>(R.id.generalPopupInfo).apply {
            // Sets the info text's top margin to half the background's height minus half the
            // padding; for example, a 200px dimension and 32px padding give 100 - 16 = 84px.
            with(layoutParams as LinearLayout.LayoutParams) { setMargins(0, dimension / 2 - padding / 2, 0, 0) }
            // Reassigning layoutParams makes the view request a new layout, so the margin change
            // takes effect.
            layoutParams = layoutParams
        }
    }

    fun setInfoText(string: String) {
        // The string is parsed as HTML, so any markup in it renders as styling rather than as
        // literal text.
        findCachedView<TextView>(R.id.generalPopupInfo).text = HtmlText.fromHtml(string)
    }

    fun setImageSize(@DimenRes sizeRes: Int) {
        findCachedView<ImageView>(R.id.generalPopupImage).apply {
            // Width and height come from the same dimen, so the image is always square.
            layoutParams.width = ResourceHelper.dimension(this@GeneralPopup, sizeRes).toInt()
            layoutParams.height = ResourceHelper.dimension(this@GeneralPopup, sizeRes).toInt()
        }
    }
}
