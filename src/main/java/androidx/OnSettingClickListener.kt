package androidx

/** Told which settings item was tapped. */
interface OnSettingClickListener {
    fun W(settingSimple: SettingItem)
}
