package androidx

/** Told which language was picked. */
interface sd9 {
    fun G(language: md9)
}
