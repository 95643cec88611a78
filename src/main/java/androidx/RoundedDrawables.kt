/*
 * Builds GradientDrawable backgrounds in code. filled() sets one radius and one colour,
 * filledWithStroke() adds a border to it, and the CornerRadii versions expand four corner values
 * into the array that GradientDrawable takes.
 */
package androidx

import android.graphics.drawable.GradientDrawable

/** Rounded backgrounds (first build's names). */
object RoundedDrawables {
    @JvmStatic
    fun filled(radius: Float, color: Int) = GradientDrawable().apply {
        cornerRadius = radius
        setColor(color)
    }

    @JvmStatic
    fun filledWithStroke(radius: Float, fillColor: Int, strokeWidth: Float, strokeColor: Int) = filled(radius, fillColor).apply {
        // The stroke width is cut to whole pixels: 2.7f gives a 2 px border.
        setStroke(strokeWidth.toInt(), strokeColor)
    }

    /** Outlined, with its own radius at each corner. */
    @JvmStatic
    fun outlined(corners: CornerRadii, strokeWidth: Float, color: Int) = GradientDrawable().apply {
        cornerRadii = radii(corners)
        setStroke(strokeWidth.toInt(), color)
    }

    /** Filled with a left-to-right gradient, with its own radius at each corner. */
    @JvmStatic
    fun gradient(corners: CornerRadii, startColor: Int, endColor: Int) =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)).apply {
            cornerRadii = radii(corners)
        }

    /**
     * Gives two values, x and y, for each corner, going clockwise from the top left, which is why
     * bottomRight comes before bottomLeft. CornerRadii(8f, 8f, 0f, 0f) gives 8, 8, 8, 8, 0, 0, 0,
     * 0.
     */
    private fun radii(corners: CornerRadii) = with(corners) {
        floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }
}
