/*
 * Lets the players change role numbers and the player list mid-game, then reports whether anything
 * changed. The initial* overrides read starting state from the intent built by createIntent and
 * record a baseline: a copy of the role numbers and the comma-joined player names. onConfirm
 * compares the current state with that baseline and may first ask whether to keep scores.
 * applyChangesAndExit then returns RESULT_OK with the players and role numbers if something
 * changed, or RESULT_CANCELED if not. The tracker receives either a change report bundle or an
 * unchanged event.
 */
package com.zalnelin.joss.undercover.game.inGameSet

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.GameSetActivity
import androidx.HtmlText
import androidx.RoleNumbers
import androidx.UiHelper
import androidx.appcompat.app.AlertDialog
import androidx.ve9
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.game.models.Player
import kotlin.math.abs
import kotlin.math.sign

class InGameSettingsActivity : GameSetActivity() {

    /**
     * Set in initialRoleNumbers. Every delta and change check reads it, so it must be set before
     * them.
     */
    private lateinit var originalRoleNumbers: RoleNumbers
    /**
     * Names are joined with commas, so a rename, addition, removal or reordering all change this
     * string.
     */
    private lateinit var originalPlayerNames: String
    /**
     * Set only by resetScores and sent as has_reset_scores in the change report.
     */
    private var resetScoresFlag: Boolean = false

    override fun initialRoleNumbers(): RoleNumbers {
        val roleNos = intent.getSerializableExtra("ooouuu_80418") as RoleNumbers
        // The baseline role numbers come from copy() and are compared with currentRoleNumbers() at exit.
        originalRoleNumbers = roleNos.copy()
        return roleNos
    }

    override fun initialPlayers(): Array<Player> {
        // Also records the baseline name string used by hasPlayerNamesChanged.
        val players = intent.getSerializableExtra("youpi_40156") as Array<Player>
        originalPlayerNames = players.joinPlayerNames()
        return players
    }

    override fun savedPlayerNames(): ArrayList<String> {
        // A missing extra gives an empty list.
        return intent.getStringArrayListExtra("lalala_81140") ?: ArrayList()
    }

    override fun onConfirm() {
        // The prompt only appears when names changed and scoreSum() is not 0. Otherwise changes apply
        // without asking.
        if (hasPlayerNamesChanged() && scoreSum() != 0) {
            showKeepScoresDialog()
        } else {
            applyChangesAndExit()
        }
    }

    override fun onBackPressed() {
        // Back reports unchanged to the tracker without comparing against the baseline.
        UiHelper.tracker(this).inGameSettingsUnchanged()
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()

        // If first time summon dialog
        if (!ve9.isInGameSettingsExplained(this)) {
            // The dialog shows on every onStart until OK marks it explained.
            showFirstTimeDialog()
        }
    }

    private fun showFirstTimeDialog() {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.in_game_set_first_time_dialog_title))
                .setMessage(HtmlText.fromHtml(resources.getString(R.string.in_game_set_first_time_dialog_msg)))
                .setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { _, _ ->
                    ve9.markInGameSettingsExplained(this)
                })
                .create()
                .show()
    }

    /**
     * Both buttons end in applyChangesAndExit. Only the negative button zeroes the scores first.
     */
    private fun showKeepScoresDialog() {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.in_game_set_dialog_keep_scores_title))
                .setMessage(String.format(getString(R.string.in_game_set_dialog_keep_scores_msg), scoresText()))
                .setPositiveButton(getString(R.string.in_game_set_dialog_keep_scores_positive), DialogInterface.OnClickListener { _, _ ->
                    applyChangesAndExit()
                })
                .setNegativeButton(getString(R.string.in_game_set_dialog_keep_scores_negative), DialogInterface.OnClickListener { _, _ ->
                    resetScores()
                    // resetScores runs first so the flag reaches the report and the players are
                    // returned with score 0.
                    applyChangesAndExit()
                })
                .create()
                .show()
    }

    private fun applyChangesAndExit() {
        val intent = Intent()
        // `or` evaluates both sides. Role numbers are compared by `!=` against the copied
        // baseline.
        if (hasPlayerNamesChanged() or (currentRoleNumbers() != originalRoleNumbers)) {
            sendChangeReport()
            // resetRound is applied to every player before the array goes back. onEach returns the
            // same array.
            val players = currentPlayers().onEach { it.resetRound() }
            intent.putExtra("diCaprio_84136", players)
            intent.putExtra("nowThatsGreat_120984", currentRoleNumbers())
            setResult(Activity.RESULT_OK, intent)
        } else {
            UiHelper.tracker(this).inGameSettingsUnchanged()
            setResult(Activity.RESULT_CANCELED, intent)
        }
        finish()
    }

    /**
     * For players Ann and Bo this gives "Ann,Bo".
     */
    private fun Array<Player>.joinPlayerNames(): String {
        return joinToString(",") {
            it.name
        }
    }

    private fun hasRoleNumbersChanged(): Boolean {
        // Only Mr White and undercover counts count here. Player count and randomMode are reported
        // separately.
        return (getMrWhiteDelta() != 0) or (getUndercoverDelta() != 0)
    }

    /**
     * With 6 players now and 5 at the start, this gives 1.
     */
    private fun getPlayersDelta(): Int {
        return currentRoleNumbers().players - originalRoleNumbers.players
    }

    private fun getMrWhiteDelta(): Int {
        return currentRoleNumbers().mrWhites - originalRoleNumbers.mrWhites
    }

    private fun getUndercoverDelta(): Int {
        return currentRoleNumbers().undercovers - originalRoleNumbers.undercovers
    }

    private fun hasRandomModeChanged(): Boolean {
        // This is true exactly when the two randomMode values differ.
        return !currentRoleNumbers().randomMode == originalRoleNumbers.randomMode
    }

    private fun hasPlayerNamesChanged(): Boolean {
        return originalPlayerNames != currentPlayers().joinPlayerNames()
    }

    private fun resetScores() {
        resetScoresFlag = true
        // Sets score to 0 on each player that currentPlayers() returns.
        currentPlayers().onEach { it.score = 0 }
    }

    private fun sendChangeReport() {
        val bundle = Bundle()
        bundle.putBoolean("has_changed_random_mode", hasRandomModeChanged())
        bundle.putBoolean("has_added_or_removed_player", wasPlayerAddedOrRemoved())
        bundle.putBoolean("has_changed_role_numbers", hasRoleNumbersChanged())
        bundle.putBoolean("has_reset_scores", resetScoresFlag)
        // The order flag counts only when the joined names also differ.
        bundle.putBoolean("has_changed_player_order", wasOrderChanged() && hasPlayerNamesChanged())
        bundle.putInt("delta_abs_n_players", abs(getPlayersDelta()))
        bundle.putInt("delta_abs_n_mr_white", abs(getMrWhiteDelta()))
        bundle.putInt("delta_abs_n_undercovers", abs(getUndercoverDelta()))
        // sign gives -1, 0 or 1. A delta of -2 is reported as abs 2 and sign -1.
        bundle.putInt("delta_sign_n_players", getPlayersDelta().sign)
        bundle.putInt("delta_sign_n_mr_white", getMrWhiteDelta().sign)
        bundle.putInt("delta_sign_n_undercovers", getUndercoverDelta().sign)
        UiHelper.tracker(this).inGameSettingsChanged(bundle)
    }


    companion object {
        /**
         * Builds the launch intent, with the players array passed whole as one extra.
         */
        fun createIntent(
            context: Context,
            players: Array<Player>,
            gameRoleNumbers: RoleNumbers,
            savedPlayerNames: ArrayList<String>
        ): Intent {
            // These keys must match the ones read in initialRoleNumbers, initialPlayers and savedPlayerNames.
            return Intent(context, InGameSettingsActivity::class.java).apply {
                putStringArrayListExtra("lalala_81140", savedPlayerNames)
                putExtra("youpi_40156", players)
                putExtra("ooouuu_80418", gameRoleNumbers)
            }
        }
    }
}
