package androidx

import android.app.Activity

/** The prompts' helper: a() mails the team, c() opens the store page. */
class h96(activity: Activity) : gg9(activity) {
    fun a() = d()
    fun c() = j()
}
