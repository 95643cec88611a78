/*
 * Shows a revenger notice built from two intent extras, a player name and a notification type,
 * with an image and one OK button. The companion factories set both extras, and buildMessage picks
 * the text from the type. onCreate must run before onPrimaryClick, because the click repeats the
 * p76.l0 call only when onCreate made it.
 */
package com.zalnelin.joss.undercover.game.popups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.p76
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.popup.GeneralPopup

/**
 * This popup is shown about the revenger, either for picking the word
 * or after the elimination of a player.
 * Use [ShowRevengerPopup.createEliminationIntent] or [ShowRevengerPopup.createWordPickIntent]
 * to create the intent.
 */
class ShowRevengerPopup(
    private var dismissable: Boolean = false,
    private var backgroundColor: Int = R.color.transparentBlack
) : GeneralPopup() {

    /**
     * Lazy, so the extra is read on first use, which here happens only in the ELIMINATION branch.
     */
    private val playerName by lazy { intent.getStringExtra(PLAYER_NAME_KEY) }
    /**
     * The cast needs the extra to be a RevengerNotificationType; both factories put one, since
     * enums are Serializable.
     */
    private val notificationType
            by lazy { intent.getSerializableExtra(NOTIFICATION_TYPE_KEY) as RevengerNotificationType }

    private var vibrated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupImage(R.drawable.revenger_transparent_300_min, R.dimen.popup_image_medium)

        val message = buildMessage()
        setInfoText(message)

        val text = getString(R.string.ok)
        setupButton1(R.color.niceBlue, text)

        // vibrated records that p76.l0 was called here, so onPrimaryClick calls it again only
        // in that case.
        if (p76.i0(this)) {
            p76.l0(this)
            vibrated = true
        }
    }

    /**
     * The when covers both enum values, so it needs no else. For the name X with ELIMINATION the
     * result is "<b>X</b><br>" followed by the killing message.
     */
    private fun buildMessage(): String {
        return when (notificationType) {
            RevengerNotificationType.WORD_PICK -> {
                val message = getString(R.string.revenger_picking_message)
                message
            }
            RevengerNotificationType.ELIMINATION -> {
                val firstPart = "<b>${playerName}</b><br>"
                val lastPart = getString(R.string.revenger_killing_message)
                firstPart + lastPart
            }
        }
    }

    /**
     * Android creates activities through the no-argument constructor, so these return the
     * defaults: transparentBlack and not dismissable.
     */
    override fun getBackgroundColorId() = backgroundColor

    override fun isDismissable() = dismissable

    override fun onSecondaryClick() = Unit

    override fun onPrimaryClick() {
        if (vibrated) p76.l0(this)
        finish()
    }


    companion object {
        private const val PLAYER_NAME_KEY = "chengdu_309864"
        private const val NOTIFICATION_TYPE_KEY = "singapore_309864"

        fun createEliminationIntent(context: Context, playerName: String): Intent {
            val intent = Intent(context, ShowRevengerPopup::class.java)
            intent.putExtra(PLAYER_NAME_KEY, playerName)
            intent.putExtra(NOTIFICATION_TYPE_KEY, RevengerNotificationType.ELIMINATION)
            return intent
        }

        /**
         * The name is stored here too, though the WORD_PICK message does not use it.
         */
        fun createWordPickIntent(context: Context, playerName: String): Intent {
            val intent = Intent(context, ShowRevengerPopup::class.java)
            intent.putExtra(PLAYER_NAME_KEY, playerName)
            intent.putExtra(NOTIFICATION_TYPE_KEY, RevengerNotificationType.WORD_PICK)
            return intent
        }


        /**
         * Travels through the intent as a Serializable extra.
         */
        enum class RevengerNotificationType {
            WORD_PICK,
            ELIMINATION

        }
    }
}
