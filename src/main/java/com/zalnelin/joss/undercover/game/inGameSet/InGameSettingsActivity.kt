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

    private lateinit var originalRoleNumbers: RoleNumbers
    private lateinit var originalPlayerNames: String
    private var resetScoresFlag: Boolean = false

    override fun W1(): RoleNumbers {
        val roleNos = intent.getSerializableExtra("ooouuu_80418") as RoleNumbers
        // The baseline role numbers come from e() and are compared with N1() at exit.
        originalRoleNumbers = roleNos.e()
        return roleNos
    }

    override fun Y1(): Array<Player> {
        val players = intent.getSerializableExtra("youpi_40156") as Array<Player>
        // These joined names are the baseline for hasPlayerNamesChanged().
        originalPlayerNames = players.joinPlayerNames()
        return players
    }

    override fun Z1(): ArrayList<String> {
        return intent.getStringArrayListExtra("lalala_81140") ?: ArrayList()
    }

    override fun b2() {
        // The prompt only appears when names changed and S1() is not 0. Otherwise changes apply
        // without asking.
        if (hasPlayerNamesChanged() && S1() != 0) {
            showKeepScoresDialog()
        } else {
            applyChangesAndExit()
        }
    }

    override fun onBackPressed() {
        UiHelper.f(this).v()
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()

        // If first time summon dialog
        if (!ve9.a.U(this)) {
            showFirstTimeDialog()
        }
    }

    private fun showFirstTimeDialog() {
        AlertDialog.Builder(this@InGameSettingsActivity)
                .setTitle(getString(R.string.in_game_set_first_time_dialog_title))
                .setMessage(HtmlText.a(resources.getString(R.string.in_game_set_first_time_dialog_msg)))
                .setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { _, _ ->
                    ve9.a.a1(this@InGameSettingsActivity)
                })
                .create()
                .show()
    }

    private fun showKeepScoresDialog() {
        AlertDialog.Builder(this@InGameSettingsActivity)
                .setTitle(getString(R.string.in_game_set_dialog_keep_scores_title))
                .setMessage(String.format(getString(R.string.in_game_set_dialog_keep_scores_msg), M1()))
                .setPositiveButton(getString(R.string.in_game_set_dialog_keep_scores_positive), DialogInterface.OnClickListener { _, _ ->
                    applyChangesAndExit()
                })
                .setNegativeButton(getString(R.string.in_game_set_dialog_keep_scores_negative), DialogInterface.OnClickListener { _, _ ->
                    resetScores()
                    // resetScores() runs first so resetScoresFlag and the zeroed scores reach the
                    // report and the result.
                    applyChangesAndExit()
                })
                .create()
                .show()
    }

    private fun applyChangesAndExit() {
        val intent = Intent()
        // RESULT_OK is sent only when names or role numbers differ from the baseline. Otherwise
        // the result is RESULT_CANCELED.
        if (hasPlayerNamesChanged() or (N1() != originalRoleNumbers)) {
            sendChangeReport()
            val players = K1().onEach { it.resetRound() }
            intent.putExtra("diCaprio_84136", players)
            intent.putExtra("nowThatsGreat_120984", N1())
            setResult(Activity.RESULT_OK, intent)
        } else {
            UiHelper.f(this).v()
            setResult(Activity.RESULT_CANCELED, intent)
        }
        finish()
    }

    private fun Array<Player>.joinPlayerNames(): String {
        // The names are joined in order, so reordering players also counts as a change.
        return joinToString(",") {
            it.name
        }
    }

    private fun hasRoleNumbersChanged(): Boolean {
        // A change in player count alone does not count here.
        return (getMrWhiteDelta() != 0) or (getUndercoverDelta() != 0)
    }

    private fun getPlayersDelta(): Int {
        return N1().j() - originalRoleNumbers.j()
    }

    private fun getMrWhiteDelta(): Int {
        return N1().i() - originalRoleNumbers.i()
    }

    private fun getUndercoverDelta(): Int {
        return N1().k() - originalRoleNumbers.k()
    }

    private fun hasRandomModeChanged(): Boolean {
        // This is true exactly when the two q() values differ.
        return !N1().q() == originalRoleNumbers.q()
    }

    private fun hasPlayerNamesChanged(): Boolean {
        return originalPlayerNames != K1().joinPlayerNames()
    }

    private fun resetScores() {
        resetScoresFlag = true
        K1().onEach { it.score = 0 }
    }

    private fun sendChangeReport() {
        val bundle = Bundle()
        bundle.putBoolean("has_changed_random_mode", hasRandomModeChanged())
        bundle.putBoolean("has_added_or_removed_player", O1())
        bundle.putBoolean("has_changed_role_numbers", hasRoleNumbersChanged())
        bundle.putBoolean("has_reset_scores", resetScoresFlag)
        bundle.putBoolean("has_changed_player_order", P1() && hasPlayerNamesChanged())
        // A delta of -2 is reported as abs 2 with sign -1.
        bundle.putInt("delta_abs_n_players", abs(getPlayersDelta()))
        bundle.putInt("delta_abs_n_mr_white", abs(getMrWhiteDelta()))
        bundle.putInt("delta_abs_n_undercovers", abs(getUndercoverDelta()))
        bundle.putInt("delta_sign_n_players", getPlayersDelta().sign)
        bundle.putInt("delta_sign_n_mr_white", getMrWhiteDelta().sign)
        bundle.putInt("delta_sign_n_undercovers", getUndercoverDelta().sign)
        UiHelper.f(this).w(bundle)
    }


    companion object {
        fun createIntent(
            context: Context,
            players: Array<Player>,
            gameRoleNumbers: RoleNumbers,
            savedPlayerNames: ArrayList<String>
        ): Intent {
            // These keys must match the ones read in W1, Y1 and Z1.
            return Intent(context, InGameSettingsActivity::class.java).apply {
                putStringArrayListExtra("lalala_81140", savedPlayerNames)
                putExtra("youpi_40156", players)
                putExtra("ooouuu_80418", gameRoleNumbers)
            }
        }
    }
}
