/*
 * Keeps the sound and notification switches and the one-time explanation flags as booleans in the
 * private settings preferences file, which p76 also reaches through preferences. Each flag has a
 * read and a write. The toggles read the current value first and then write its opposite.
 */
package androidx

import android.content.Context

/** The user's settings and what the screens have already explained, kept in shared preferences. */
object ve9 {
    /**
     * Lets Java reach the object as ve9.a, as InGameSettingsActivityTest does.
     */
    @JvmField
    val a = this

    private const val IN_GAME_SETTINGS_EXPLAINED = "in_game_settings_explained"
    private const val TIMER_EXPLAINED = "timer_explained"
    private const val SOUND_ON = "sound_on"
    private const val PUSH_NOTIFICATIONS_ON = "push_notifications_on"

    internal fun preferences(context: Context) =
        context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * The default is what a key reads as before anything is written. The explanation flags start
     * false, and sound and notifications start true.
     */
    private fun read(context: Context, key: String, default: Boolean) =
        preferences(context).getBoolean(key, default)

    /**
     * apply updates the in-memory preferences at once and writes to disk later, so a read right
     * after a write already sees the new value.
     */
    private fun write(context: Context, key: String, value: Boolean) =
        preferences(context).edit().putBoolean(key, value).apply()

    fun isInGameSettingsExplained(context: Context) = read(context, IN_GAME_SETTINGS_EXPLAINED, false)
    fun markInGameSettingsExplained(context: Context) = write(context, IN_GAME_SETTINGS_EXPLAINED, true)

    fun isTimerExplained(context: Context) = read(context, TIMER_EXPLAINED, false)
    fun markTimerExplained(context: Context) = write(context, TIMER_EXPLAINED, true)

    fun isSoundOn(context: Context) = read(context, SOUND_ON, true)
    fun toggleSound(context: Context) = write(context, SOUND_ON, !isSoundOn(context))

    fun pushNotificationsOn(context: Context) = read(context, PUSH_NOTIFICATIONS_ON, true)
    fun togglePushNotifications(context: Context) = write(context, PUSH_NOTIFICATIONS_ON, !pushNotificationsOn(context))
}
