/*
 * Builds intents from address strings in resources and starts them from the given activity. view()
 * wraps an address in an ACTION_VIEW intent. storePage() fills the store address format with the
 * package name, so opening the store page and sharing the app point to the same page.
 */
package androidx

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zalnelin.joss.undercover.R

/** Opens the places outside the app: the team's mail, the store page, the social pages, sharing. */
open class ExternalLinks(private val activity: Activity) {

    private fun view(address: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))

    private fun storePage() = activity.getString(R.string.store_page_address, activity.packageName)

    /**
     * ACTION_SENDTO with a mailto: address is matched only by mail apps, and the subject is filled
     * with the app name.
     */
    fun mailTeam() = activity.startActivity(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.team_mail_address)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
    )

    fun openStorePage() = view(storePage())
    fun openDiscord() = view(activity.getString(R.string.discord_address))
    fun openInstagram() = view(activity.getString(R.string.instagram_address))
    fun openPrivacyPolicy() = view(activity.getString(R.string.privacy_policy_address))
    fun openYoutube() = view(activity.getString(R.string.youtube_address))

    fun shareApp() = activity.startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storePage()),
            activity.getString(R.string.share_title)
        )
    )
}
