/*
 * values() keeps declaration order, so the list follows SettingItem as written.
 */
package androidx

/** The settings items in display order. */
object SettingsOrder {
    @JvmStatic
    fun items() = SettingItem.values().toList()
}
