/*
 * Forwards to RoundedDrawables. gradient() repeats one radius at all four corners, so 6f gives
 * CornerRadii(6f, 6f, 6f, 6f).
 */
package androidx

/** Rounded backgrounds (second build's names). */
object UniformRoundedDrawables {
    fun gradient(radius: Float, startColor: Int, endColor: Int) = RoundedDrawables.gradient(CornerRadii(radius, radius, radius, radius), startColor, endColor)

    fun filled(radius: Float, color: Int) = RoundedDrawables.filled(radius, color)

    fun filledWithStroke(radius: Float, fillColor: Int, strokeWidth: Float, strokeColor: Int) =
        RoundedDrawables.filledWithStroke(radius, fillColor, strokeWidth, strokeColor)
}
