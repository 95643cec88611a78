/*
 * The declaration order is the order of the settings list, because SettingsOrder returns values()
 * unchanged, so reordering the constants moves the rows. SettingsAdapter shows an on/off state
 * only for SOUND and NOTIFICATIONS.
 */
package androidx

import com.zalnelin.joss.undercover.R

/** The settings items, each with its title. */
enum class SettingItem(val title: Int) {
    LANGUAGE(R.string.setting_language),
    SOUND(R.string.setting_sound),
    NOTIFICATIONS(R.string.setting_notifications),
    LIBRARY_PERSONAL(R.string.setting_library_personal),
    LIBRARY_EXTENDED(R.string.setting_library_extended),
    DELETE_ALL_PLAYERS(R.string.setting_delete_all_players),
    RATE_US(R.string.setting_rate_us),
    SHARE(R.string.setting_share),
    CONTACT(R.string.setting_contact),
    INSTAGRAM(R.string.setting_instagram),
    YOUTUBE(R.string.setting_youtube),
    DISCORD(R.string.setting_discord),
    PRIVACY_POLICY(R.string.setting_privacy_policy)
}
