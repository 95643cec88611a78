/*
 * LanguageAdapter calls it with the tapped cell's language on every tap.
 */
package androidx

/** Told which language was picked. */
interface OnLanguagePickedListener {
    fun onLanguagePicked(language: AppLanguage)
}
