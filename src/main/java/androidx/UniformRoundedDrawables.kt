package androidx

/** Rounded backgrounds (second build's names). */
object UniformRoundedDrawables {
    fun b(radius: Float, startColor: Int, endColor: Int) = RoundedDrawables.a(CornerRadii(radius, radius, radius, radius), startColor, endColor)

    fun c(radius: Float, color: Int) = RoundedDrawables.a(radius, color)

    fun d(radius: Float, fillColor: Int, strokeWidth: Float, strokeColor: Int) =
        RoundedDrawables.a(radius, fillColor, strokeWidth, strokeColor)
}
