/*
 * Shows one player their secret word in a popup, with the player's avatar and name, an optional
 * role badge, and the lover's avatar with a heart when a lover is passed. Callers build the launch
 * Intent with createIntent, and the lazy properties read the same extra keys back, so the keys on
 * both sides must change together. onCreate fills the views and wires the OK button. It may then
 * slide a second popup in on top for the LOVER or REVENGER ability. Each view is found once and
 * then kept in viewCache.
 */
package com.zalnelin.joss.undercover.game.popups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.AvatarLoader
import androidx.PlayerRole
import androidx.ResourceHelper
import androidx.ScreenTransitions
import androidx.SoundPlayer
import androidx.SpecialAbility
import androidx.ViewVisibility
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.game.library.WordPair
import com.zalnelin.joss.undercover.game.models.Player
import com.zalnelin.joss.undercover.general.templates.PopupActivity
import de.hdodenhof.circleimageview.CircleImageView

class ShowWordPopup : PopupActivity() {

    ////////////////////////////////////////////////////////////
    // Starter
    ////////////////////////////////////////////////////////////

    companion object {

        /**
         * Packs the four arguments into extras under fixed keys; lover may be null, and the
         * reading side then gets null back.
         */
        fun createIntent(
            context: Context, player: Player, lover: Player?, wordPair: WordPair, showRoleInfo: Boolean
        ): Intent {
            val intent = Intent(context, ShowWordPopup::class.java)
            intent.putExtra("noWay_546186", player)
            intent.putExtra("Really_11687", lover)
            intent.putExtra("youKidding_22982", wordPair)
            intent.putExtra("yep_26751", showRoleInfo)
            return intent
        }
    }

    ////////////////////////////////////////////////////////////
    // Data
    ////////////////////////////////////////////////////////////

    val player: Player by lazy { intent.getSerializableExtra("noWay_546186") as Player }
    /**
     * The safe cast yields null both when no lover was put and when the extra is not a Player, so
     * showLoverInfo and the LOVER branch in onCreate then do nothing.
     */
    val lover: Player? by lazy { intent.getSerializableExtra("Really_11687") as? Player }
    val wordPair: WordPair by lazy { intent.getSerializableExtra("youKidding_22982") as WordPair }
    /**
     * Defaults to false when the extra is missing; in that case only Mr White sees the role
     * details.
     */
    val showRoleInfo: Boolean by lazy { intent.getBooleanExtra("yep_26751", false) }

    ////////////////////////////////////////////////////////////
    // Override Methods
    ////////////////////////////////////////////////////////////

    override fun getLayoutResId() = R.layout.popup_show_word

    /**
     * Maps a view id to the view found on its first lookup, so later findCachedView calls for the
     * same id skip findViewById.
     */
    private val viewCache = HashMap<Int, View>()

    /**
     * The word screen is filled before the ability check, so a LOVER or REVENGER follow-up popup
     * opens over a fully populated screen; a LOVER with no lover Player opens nothing extra.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        showLoverInfo()
        setupOkButton()
        when (player.ability) {
            SpecialAbility.LOVER -> lover?.let { ScreenTransitions.startSlidingIn(this, ShowLoverPopup.createIntent(this, it)) }
            SpecialAbility.REVENGER -> ScreenTransitions.startSlidingIn(this, ShowRevengerPopup.createWordPickIntent(this, player.name))
            else -> {}
        }
    }

    ////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////

    fun setupViews() {
        showPlayerHeader()
        setupRoleInfo()
        showWordText()
    }

    fun setupOkButton() {
        // Plays a sound and then closes this popup.
        findCachedView<Button>(R.id.showWordOk).setOnClickListener { SoundPlayer.play(it.context, R.raw.pineco_561944); finish() }
    }

    fun setupRoleInfo() {
        // Mr White always gets the role section because his word line holds no word; other roles
        // see it only when showRoleInfo is true.
        if (isMrWhite || showRoleInfo) {
            ViewVisibility.show(findCachedView<LinearLayout>(R.id.showWordRoleInfoLayout))
            showRoleDetails()
        } else {
            ViewVisibility.hide(findCachedView<LinearLayout>(R.id.showWordRoleInfoLayout))
        }
    }

    fun showLoverInfo() {
        lover?.let { lover ->
            findCachedView<CircleImageView>(R.id.showWordLoverView).apply {
                AvatarLoader.load(lover.avatarUrl, this)
                ViewVisibility.show(this)
            }

            ViewVisibility.show(findCachedView<View>(R.id.showKillingHeartAlignment))
            ViewVisibility.show(findCachedView<ImageView>(R.id.showWordHeart))
        }
    }

    fun showRoleDetails() {
        findCachedView<CircleImageView>(R.id.showWordPlayerRoleImage).setImageResource(player.role.imageId())

        // Any role other than MR_WHITE and UNDERCOVER gets the civilian badge.
        when (player.role) {
            PlayerRole.MR_WHITE -> showRoleBadge(R.drawable.rounded_white_background, R.color.darkGray, R.string.role_name_mr_white)
            PlayerRole.UNDERCOVER -> showRoleBadge(R.drawable.rounded_dark_gray_background, R.color.white, R.string.role_name_undercover)
            else -> showRoleBadge(R.drawable.rounded_blue_background, R.color.white, R.string.role_name_civilian)
        }
    }

    fun showPlayerHeader() {
        // run uses the avatar view as its receiver only for the load; the name view is still
        // looked up through the activity's cache.
        findCachedView<CircleImageView>(R.id.showWordImageView).run {
            AvatarLoader.load(player.avatarUrl, this)
            findCachedView<TextView>(R.id.showWordPlayerName).text = player.name
        }
    }

    /**
     * Restyles the single role TextView with the given background, text color and label;
     * showRoleDetails picks these three values per role.
     */
    fun showRoleBadge(@DrawableRes backgroundId: Int, @ColorRes textColorId: Int, @StringRes stringId: Int) {
        findCachedView<TextView>(R.id.showWordPlayerRoleType).apply {
            setBackgroundResource(backgroundId)
            setTextColor(ResourceHelper.color(context, textColorId))
            text = getString(stringId)
        }
    }

    fun showWordText() {
        // Every role other than CIVILIAN and UNDERCOVER gets the Mr White message in place of a
        // word.
        findCachedView<TextView>(R.id.showWordWordDisplay).text = when (player.role) {
            PlayerRole.CIVILIAN -> wordPair.civilianWord
            PlayerRole.UNDERCOVER -> wordPair.undercoverWord
            else -> getString(R.string.show_word_you_are_mr_white)
        }
        // For Mr White, the label above the word is also replaced, so neither line suggests he has
        // a word.
        if (isMrWhite) findCachedView<TextView>(R.id.showWordYourWordIs).text = getString(R.string.show_word_you_have_no_word)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T: View> findCachedView(id: Int): T {
        // The cast to T is unchecked, so asking for the wrong view type fails only where the
        // result is used as that type.
        return viewCache.getOrPut(id) { findViewById(id) } as T
    }

    /**
     * Computed from player.role on each read.
     */
    val isMrWhite: Boolean get() = player.role == PlayerRole.MR_WHITE
}
