package androidx

/** Told which language was picked. */
interface OnLanguagePickedListener {
    fun G(language: AppLanguage)
}
