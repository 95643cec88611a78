package com.zalnelin.joss.undercover.game.popups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.p76
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.game.models.Player
import com.zalnelin.joss.undercover.popup.GeneralPopup

/**
 * Shows a lover player who they are in love with.
 * Use [ShowLoverPopup.createIntent] to create the intent.
 */
class ShowLoverPopup(
    private var dismissable: Boolean = false,
    private var backgroundColor: Int = R.color.transparentBlack
) : GeneralPopup() {

    /**
     * Cast with "as", so the lover extra is required.
     */
    private val lover by lazy { intent.getSerializableExtra(LOVER_KEY) as Player }

    private var vibrated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupImage(R.drawable.lovers_round_2)

        val message = buildLoverMessage()
        setInfoText(message)

        val text = getString(R.string.ok)
        setupButton1(R.color.niceGreen, text)

        // vibrated records that p76.l0 was called here, so onPrimaryClick calls it again only
        // in that case.
        if (p76.i0(this)) {
            p76.l0(this)
            vibrated = true
        }
    }

    private fun buildLoverMessage(): String {
        // When lover.hasPickedWord is true the message names the lover; otherwise it speaks of the next
        // player.
        val firstPart = if (lover.hasPickedWord)
            getString(R.string.lovers_you_are_in_love_with_x)
                .format(lover.name)
        else getString(R.string.lovers_in_love_with_the_next_player)
        // The two strings are joined with one space, e.g. "A" and "B" give "A B".
        val spaceSign = " "
        val secondPart = getString(R.string.lovers_if_one_of_you)
        return firstPart + spaceSign + secondPart
    }

    /**
     * Started from an intent, the activity uses the no-argument constructor, so the defaults
     * apply: not dismissable, transparent black background.
     */
    override fun isDismissable() = dismissable

    override fun onPrimaryClick() {
        if (vibrated) {
            p76.l0(this)
        }
        finish()
    }

    override fun getBackgroundColorId() = backgroundColor

    /**
     * There is no second action; only the primary button closes the popup.
     */
    override fun onSecondaryClick() = Unit

    companion object {
        private const val LOVER_KEY = "shanghai_94612"

        fun createIntent(context: Context, lover: Player): Intent {
            val intent = Intent(context, ShowLoverPopup::class.java)
            intent.putExtra(LOVER_KEY, lover)
            return intent
        }
    }
}
