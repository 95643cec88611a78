package androidx

/** The settings items in display order. */
object uf9 {
    @JvmField
    val b = this

    fun a() = bg9.values().toList()
}
