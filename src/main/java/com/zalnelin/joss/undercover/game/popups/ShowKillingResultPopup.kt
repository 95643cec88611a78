package com.zalnelin.joss.undercover.game.popups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.AvatarLoader
import androidx.SoundPlayer
import androidx.SpecialAbility
import androidx.ViewVisibility
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.game.models.Player
import com.zalnelin.joss.undercover.general.templates.PopupActivity
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Use [ShowKillingResultPopup.createIntent] to create the intent to show the player
 * who was killed.
 */
class ShowKillingResultPopup : PopupActivity() {


    private val killedPlayer by lazy { intent.getSerializableExtra(PLAYER_KEY) as Player }
    /**
     * Cast with "as?", so a missing or null lover extra becomes null and selects the single player
     * layout.
     */
    private val lover: Player? by lazy { intent.getSerializableExtra(LOVER_KEY) as? Player }

    override fun getLayoutResId() = R.layout.popup_show_killing_result

    companion object {
        /**
         * The keys are private, so intents must be built with createIntent.
         */
        private const val PLAYER_KEY = "dunno_09394"
        private const val LOVER_KEY = "maybe_22093"

        /**
         * Create the intent to show the killing result.
         * @param context This is the context to create the intent.
         * @param player This is the player who was killed.
         * @param lover This is the lover killed along with the player, if any.
         */
        fun createIntent(context: Context, player: Player, lover: Player?): Intent {
            val intent = Intent(context, ShowKillingResultPopup::class.java)
            intent.putExtra(PLAYER_KEY, player) // put in the player
            // Put even when null; the popup tells the two cases apart by reading it back.
            intent.putExtra(LOVER_KEY, lover)
            return intent
        }
    }

    /**
     * Setup the buttons within the view.
     */
    private fun setupOkButton() {
        val okButton = findViewById<Button>(R.id.showKillingResultOk) // get the ok button
        okButton.setOnClickListener {
            SoundPlayer.play(it.context, R.raw.pineco_561944) // play a sound
            finish() // finish the popup
        }
    }

    /**
     * The sound comes from the killed player's role, role.soundId().
     */
    private fun playRoleSound() {
        getKilledPlayer()
            .role
            .soundId()
            .let { SoundPlayer.play(this, it) }
    }

    private fun showKilledPlayer() {
        AvatarLoader.load(getKilledPlayer().avatarUrl, findViewById<CircleImageView>(R.id.showKilledPlayerImage))
        findViewById<CircleImageView>(R.id.showKilledPlayerRoleImage)
            .setImageResource(killedPlayer.role.imageId())
        findViewById<TextView>(R.id.showKilledPlayerName)
            .text = getKilledPlayer().name
    }

    @JvmName("killedPlayer")
    private fun getKilledPlayer() = killedPlayer

    @JvmName("loverOrNull")
    private fun getLover() = lover

    private fun showKilledLover() {
        // The "!!" relies on onCreate calling this only after checking that the lover is not null.
        AvatarLoader.load(getLover()!!.avatarUrl, findViewById<CircleImageView>(R.id.showKilledLoverImageView))
        findViewById<CircleImageView>(R.id.showKilledLoverRoleImage)
            .setImageResource(getLover()!!.role.imageId())
        findViewById<TextView>(R.id.showKilledLoverName)
            .text = getLover()!!.name
        // ViewVisibility.show is applied to the lover views, the heart and the lover name only in the
        // lover branch.
        ViewVisibility.show(findViewById<CircleImageView>(R.id.showKilledLoverImageView))
        ViewVisibility.show(findViewById<CircleImageView>(R.id.showKilledLoverRoleImage))
        ViewVisibility.show(findViewById<ImageView>(R.id.showKillingResultHeart))
        ViewVisibility.show(findViewById<TextView>(R.id.showKilledLoverName))
    }

    private fun playLoverSound() {
        SpecialAbility.LOVER
            .soundId()
            .let { SoundPlayer.play(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The OK button is wired first, so the popup can be closed in both branches.
        setupOkButton()

        showKilledPlayer()

        // The branch depends on whether a lover extra was passed, not on the killed player's role.
        if (getLover() == null) {
            // the player is not a lover

            playRoleSound()

            val textView = findViewById<TextView>(R.id.showKillingResultText)
            // The result text comes from the killed player's role; the lover branch uses the LOVER
            // text instead.
            textView.text = getString(getKilledPlayer().role.eliminatedTextId())
        } else {
            // the player is a lover

            expandLayout()

            playLoverSound()

            val textView = findViewById<TextView>(R.id.showKillingResultText)
            textView.text = getString(SpecialAbility.LOVER.eliminatedTextId())
            showKilledLover()
        }
    }
}
