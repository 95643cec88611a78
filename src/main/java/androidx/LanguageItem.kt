package androidx

/** The items of the language grid: the header (a), then a language each (b). */
sealed class LanguageItem {
    object a : LanguageItem() {
        @JvmField
        val a = this
    }

    class b(val language: AppLanguage) : LanguageItem()
}
