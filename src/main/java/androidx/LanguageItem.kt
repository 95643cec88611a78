/*
 * The class is sealed, so the header and the entries are the only kinds the adapter must tell
 * apart.
 */
package androidx

/** The items of the language grid: the header, then a language each. */
sealed class LanguageItem {
    object Header : LanguageItem()

    class Entry(val language: AppLanguage) : LanguageItem()
}
