// Analytics stand-in: the tracker writes each event, with its values, to Logcat instead of sending it.
package androidx

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.zalnelin.joss.undercover.MyApplication

class AnalyticsTracker {
    private fun log(event: String, vararg values: Any?) {
        Log.i(TAG, if (values.isEmpty()) event else "$event ${values.joinToString()}")
    }

    fun timerStarted() = log("timer_started")
    fun timerFinished(seconds: Long) = log("timer_finished", seconds)
    fun inGameSettingsUnchanged() = log("in_game_settings_unchanged")
    fun inGameSettingsChanged(changes: Bundle) = log("in_game_settings_changed", *changes.keySet().sorted().map { "$it=${changes.get(it)}" }.toTypedArray())
    fun settingsItemClicked(item: String) = log("settings_item", item)
    fun deleteAllPlayersConfirmed() = log("delete_all_players_confirmed")
    fun deleteAllPlayersCancelled() = log("delete_all_players_cancelled")
    fun savedPlayersCount(count: Int) = log("saved_players_count", count)
    fun pushNotificationsSetting(context: Context) = log("push_notifications", ve9.pushNotificationsOn(context))
    fun enjoyingPromptShown() = log("enjoying_prompt_shown")
    fun enjoyingPromptFeedback() = log("enjoying_prompt_feedback")
    fun enjoyingPromptReview() = log("enjoying_prompt_review")
    fun feedbackPromptShown() = log("feedback_prompt_shown")
    fun feedbackPromptLater() = log("feedback_prompt_later")
    fun feedbackPromptSure() = log("feedback_prompt_sure")
    fun reviewPromptShown() = log("review_prompt_shown")
    fun reviewPromptLater() = log("review_prompt_later")
    fun reviewPromptSure() = log("review_prompt_sure")

    companion object {
        const val TAG = "Analytics"

        /** The tracker that the application's component holds. */
        @JvmStatic
        fun of(context: Context) = (context.applicationContext as MyApplication).getAppComponent().tracker
    }
}
