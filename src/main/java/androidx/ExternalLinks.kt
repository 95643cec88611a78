package androidx

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zalnelin.joss.undercover.R

/** Opens the places outside the app: the team's mail, the store page, the social pages, sharing. */
open class ExternalLinks(private val activity: Activity) {

    private fun view(address: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))

    private fun storePage() = activity.getString(R.string.store_page_address, activity.packageName)

    fun d() = activity.startActivity(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.team_mail_address)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
    )

    fun j() = view(storePage())
    fun k() = view(activity.getString(R.string.discord_address))
    fun l() = view(activity.getString(R.string.instagram_address))
    fun m() = view(activity.getString(R.string.privacy_policy_address))
    fun n() = view(activity.getString(R.string.youtube_address))

    fun q() = activity.startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storePage()),
            activity.getString(R.string.share_title)
        )
    )
}
