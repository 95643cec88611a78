package androidx

/** The items of the language grid: the header (a), then a language each (b). */
sealed class qd9 {
    object a : qd9() {
        @JvmField
        val a = this
    }

    class b(val language: md9) : qd9()
}
