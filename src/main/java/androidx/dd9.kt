package androidx

/** Rounded backgrounds (second build's names). */
object dd9 {
    fun b(radius: Float, startColor: Int, endColor: Int) = ca6.a(ba6(radius, radius, radius, radius), startColor, endColor)

    fun c(radius: Float, color: Int) = ca6.a(radius, color)

    fun d(radius: Float, fillColor: Int, strokeWidth: Float, strokeColor: Int) =
        ca6.a(radius, fillColor, strokeWidth, strokeColor)
}
