package androidx

/** Told which settings item was tapped. */
interface zf9 {
    fun W(settingSimple: bg9)
}
