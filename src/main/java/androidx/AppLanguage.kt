/*
 * Lists the languages offered, each with a display name written in that language and the language
 * tag that LanguagePreference saves and turns into a Locale. The order of the constants is the
 * order values() returns.
 */
package androidx

/** The languages the app speaks, each with its name and whether official word pairs exist for it. */
enum class AppLanguage(private val languageName: String, val languageTag: String, private val officialWords: Boolean) {
    ENGLISH("English", "en", true),
    FRENCH("Français", "fr", true),
    SPANISH("Español", "es", true),
    GERMAN("Deutsch", "de", true),
    ITALIAN("Italiano", "it", false),
    PORTUGUESE("Português", "pt", false),
    DUTCH("Nederlands", "nl", false);

    fun displayName() = languageName
    fun hasOfficialWords() = officialWords
}
