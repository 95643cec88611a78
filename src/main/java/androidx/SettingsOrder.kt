package androidx

/** The settings items in display order. */
object SettingsOrder {
    @JvmField
    val b = this

    fun a() = SettingItem.values().toList()
}
