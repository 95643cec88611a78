/*
 * SettingsAdapter calls it with the row's item on every tap of that row.
 */
package androidx

/** Told which settings item was tapped. */
interface OnSettingClickListener {
    fun onSettingClicked(settingSimple: SettingItem)
}
