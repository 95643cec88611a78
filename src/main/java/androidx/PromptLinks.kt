package androidx

import android.app.Activity

/** The prompts' helper: a() mails the team, c() opens the store page. */
class PromptLinks(activity: Activity) : ExternalLinks(activity) {
    fun a() = d()
    fun c() = j()
}
