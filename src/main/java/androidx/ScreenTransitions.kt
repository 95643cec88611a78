/*
 * Wraps overridePendingTransition(), whose first animation is for the screen coming in and whose
 * second is for the screen going out. R.anim.hold keeps the other screen still.
 */
package androidx

import android.app.Activity
import android.content.Intent
import com.zalnelin.joss.undercover.R

/** Screen transitions. */
object ScreenTransitions {
    /** The exit transition, after finish(). */
    @JvmStatic
    fun slideOutRight(activity: Activity) = activity.overridePendingTransition(R.anim.hold, R.anim.slide_out_right)

    /** Starts the screen with the enter transition. */
    @JvmStatic
    fun startSlidingIn(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
        // Called right after startActivity() so that the animation applies to this start.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.hold)
    }

    /** The exit transition downwards, after finish(). */
    @JvmStatic
    fun slideOutBottom(activity: Activity) = activity.overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
}
