package com.zalnelin.joss.undercover.game.popups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.AvatarLoader
import androidx.HtmlText
import androidx.ResourceHelper
import androidx.ScreenTransitions
import androidx.SoundPlayer
import androidx.ViewVisibility
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.game.models.Player
import com.zalnelin.joss.undercover.general.templates.PopupActivity
import de.hdodenhof.circleimageview.CircleImageView

/**
 * This is the instruction popup showing the picking or the describing instruction for a player.
 * Use [InstructionPopup.createDrawingIntent] and [InstructionPopup.createPickingIntent] to create the intent.
 */
class InstructionPopup : PopupActivity() {

    /**
     * Cast with "as", so starting this popup without the player extra throws here on first use.
     */
    private val player by lazy { intent.getSerializableExtra(PLAYER_KEY) as Player }
    /**
     * A missing mode falls back to DRAWING_MODE (0), the picking text, rather than failing.
     */
    private val mode by lazy { intent.getIntExtra(MODE_KEY, DRAWING_MODE) }
    /**
     * Only createDrawingIntent sets this extra; a picking intent reads back false and shows the
     * player image.
     */
    private val showDrawing by lazy { intent.getBooleanExtra(SHOW_DRAWING_KEY, false) }
    private val memeText by lazy { intent.getStringExtra(MEME_TEXT_KEY) }

    /**
     * Guards the meme popup so it is launched at most once for this popup instance.
     */
    private var memeShown = false

    override fun getLayoutResId() = R.layout.popup_instruction

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_left, R.anim.hold) // start transition animation

        super.onCreate(savedInstanceState)

        setupContent()
        setupButtons()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        // The meme is started only after the enter animation ends, and only in PICKING_MODE, so a
        // drawing intent never shows it.
        if (mode == PICKING_MODE) {
            if (!memeShown) {
                memeText
                    ?.also { ScreenTransitions.startSlidingIn(this, ShowMrMemePopup.companion.newIntent(this, it)) }
                // Set even when memeText is null, so the check is not repeated.
                memeShown = true
            }
        }
    }

    private fun setupContent() {
        // DRAWING_MODE is the value createDrawingIntent stores and it shows the picking text;
        // PICKING_MODE shows the describe and start text.
        if (mode == DRAWING_MODE) showPickingInstruction()
        else showStartInstruction()
        // With the drawing flag the player image is never loaded; ViewVisibility.hide and
        // ViewVisibility.show are applied to the two image views instead.
        if (showDrawing) {
            ViewVisibility.hide(findViewById<CircleImageView>(R.id.instructionPlayerImage))
            ViewVisibility.show(findViewById<ImageView>(R.id.instructionDrawing))
        } else {
            AvatarLoader.load(player.avatarUrl, findViewById<CircleImageView>(R.id.instructionPlayerImage))
        }
    }

    private fun showPickingInstruction() {
        setUpperText(player.name, R.color.turquoise2)
        val text = resources.getString(R.string.picking_instruction)
        setLowerText(text, R.color.black)
    }

    private fun showStartInstruction() {
        val text1 = resources.getString(R.string.describe_instruction)
        setUpperText(text1, R.color.black)
        val text2 = resources.getString(R.string.instruction_please_start)
        // The start string must hold one format placeholder for the player name, e.g. "%s starts"
        // gives "Anna starts".
        val text = text2.format(player.name)
        setLowerText(text, R.color.turquoise2)
    }

    private fun setUpperText(text: String, colorId: Int) {
        val textView = findViewById<TextView>(R.id.instructionTopText)
        val color = ResourceHelper.color(textView.context, colorId)
        textView.setTextColor(color)
        textView.text = text
    }

    private fun setLowerText(text: String, colorId: Int) {
        val textView = findViewById<TextView>(R.id.instructionLowerText)
        val color = ResourceHelper.color(textView.context, colorId)
        textView.setTextColor(color)
        // Only the lower text goes through HtmlText.fromHtml; the upper text is set as it is.
        textView.text = HtmlText.fromHtml(text)
    }

    private fun playSoundAndFinish() {
        SoundPlayer.play(this, R.raw.pineco_561944)
        finish()
    }

    private fun setupButtons() {
        val okButton = findViewById<Button>(R.id.instructionOk)
        okButton.setOnClickListener { onOkClick() }

        // Tapping the drawing does the same as OK, so the popup can be closed from either view.
        findViewById<ImageView>(R.id.instructionDrawing)
            .setOnClickListener { onOkClick() }
    }

    private fun onOkClick() {
        playSoundAndFinish()
    }

    companion object {
        /**
         * The keys are private, so intents must be built with the factory methods below.
         */
        private const val PLAYER_KEY = "superMan_938752"
        private const val MODE_KEY = "catWoman_37659"
        private const val SHOW_DRAWING_KEY = "ironMan_387542"
        private const val PICKING_MODE = 1
        private const val DRAWING_MODE = 0
        private const val MEME_TEXT_KEY = "wonderWoman_387542"

        /**
         * Create an intent to show the word picking instruction.
         * @param context This is the context to create the intent.
         * @param player This is the player the instruction is for.
         * @param showDrawing This indicates whether the drawing is shown instead of the player image.
         */
        fun createDrawingIntent(
            context: Context,
            player: Player,
            showDrawing: Boolean
        ): Intent {
            val intent = Intent(context, InstructionPopup::class.java)
            intent.putExtra(PLAYER_KEY, player)
            intent.putExtra(MODE_KEY, DRAWING_MODE)
            // No meme extra is set here, so a drawing intent never carries meme text.
            intent.putExtra(SHOW_DRAWING_KEY, showDrawing)
            return intent
        }

        /**
         * Create an intent to show the describing instruction.
         * @param context This is the context to create the intent.
         * @param player This is the player who is asked to start.
         * @param memeText This is the text of the meme popup shown once the popup has appeared, if any.
         */
        fun createPickingIntent(context: Context, player: Player, memeText: String?): Intent {
            val intent = Intent(context, InstructionPopup::class.java)
            intent.putExtra(PLAYER_KEY, player)
            intent.putExtra(MODE_KEY, PICKING_MODE)
            // A null memeText is stored as a null extra; getStringExtra then gives null and no
            // meme popup starts.
            intent.putExtra(MEME_TEXT_KEY, memeText)
            return intent
        }
    }
}
