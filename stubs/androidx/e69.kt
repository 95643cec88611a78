// Analytics stand-in: the tracker writes each event, with its values, to Logcat instead of sending it.
package androidx

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.zalnelin.joss.undercover.MyApplication

class e69 {
    private fun log(event: String, vararg values: Any?) {
        Log.i(TAG, if (values.isEmpty()) event else "$event ${values.joinToString()}")
    }

    fun D1() = log("timer_started")
    fun C1(seconds: Long) = log("timer_finished", seconds)
    fun v() = log("in_game_settings_unchanged")
    fun w(changes: Bundle) = log("in_game_settings_changed", *changes.keySet().sorted().map { "$it=${changes.get(it)}" }.toTypedArray())
    fun R(item: String) = log("settings_item", item)
    fun m1() = log("delete_all_players_confirmed")
    fun l1() = log("delete_all_players_cancelled")
    fun P1(count: Int) = log("saved_players_count", count)
    fun T1(context: Context) = log("push_notifications", ve9.pushNotificationsOn(context))
    fun R() = log("enjoying_prompt_shown")
    fun S() = log("enjoying_prompt_feedback")
    fun T() = log("enjoying_prompt_review")
    fun U() = log("feedback_prompt_shown")
    fun V() = log("feedback_prompt_later")
    fun W() = log("feedback_prompt_sure")
    fun X() = log("review_prompt_shown")
    fun Y() = log("review_prompt_later")
    fun Z() = log("review_prompt_sure")

    companion object {
        const val TAG = "Analytics"

        /** The tracker that the application's component holds. */
        @JvmStatic
        fun c(context: Context) = (context.applicationContext as MyApplication).getAppComponent().tracker
    }
}
