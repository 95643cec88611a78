/*
 * Shows the end-of-game results popup: the caller builds an Intent with createIntent, and the
 * popup reads the winner, players and word pair back from its extras on first use. onCreate fills
 * the views through initViews and then puts a WinnerFragment into the popup's fragment container.
 * The player list goes to RoundResultsAdapter as a sorted copy whose entries all get one topScore.
 * The text views show the winning role and the civilian and undercover words found among the
 * players. The confirm button closes the popup with RESULT_OK, and the rules button opens the
 * end-result rules section.
 */
package com.zalnelin.joss.undercover.game.popups.roundResults

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.PlayerRole
import androidx.RoundResultsAdapter
import androidx.RulesSection
import androidx.ViewVisibility
import androidx.Winner
import androidx.WinnerFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.game.library.WordPair
import com.zalnelin.joss.undercover.game.models.Player
import com.zalnelin.joss.undercover.general.templates.PopupActivity
import com.zalnelin.joss.undercover.general.views.ScaleChangeImageButton
import com.zalnelin.joss.undercover.rules.RulesActivity
import java.io.Serializable

class ShowEndResultsPopup : PopupActivity() {

    override val heightRatio = HEIGHT_RATIO

    private val contentLayoutId = R.layout.popup_show_end_results

    /**
     * Each extra is read and cast only on first access, so a missing key or a value of another
     * type makes the cast throw at that point rather than at launch.
     */
    private val winner: Winner by lazy {
        intent.getSerializableExtra(PARAM_WINNER) as Winner
    }

    private val players: Array<Player> by lazy {
        // This pairs with the Serializable cast in createIntent, which decides how the array is
        // stored in the extras.
        intent.getSerializableExtra(PARAM_PLAYERS) as Array<Player>
    }

    private val wordPair: WordPair by lazy {
        intent.getSerializableExtra(PARAM_WORDS) as WordPair
    }

    override fun getLayoutResId() = contentLayoutId

    /**
     * Called once from onCreate before the fragment is added; each step looks up its views by id,
     * so the popup layout must already be set.
     */
    private fun initViews() {
        setupRecyclerView()
        bindResultTexts()
        setupConfirmButton()
        setupRulesButton()
    }

    // Sorted copy; every player takes the value of the first one
    private fun prepareAdapterPlayers(players: Array<Player>): Array<Player> {
        // copyOf is shallow: sorting leaves the intent array's order alone, but topScore is set on
        // the same Player objects. An empty array throws at copy[0].
        val copy = players.copyOf()
        copy.sort()
        val topScore = copy[0].score
        copy.forEach {
            it.topScore = topScore
        }
        return copy
    }

    private fun setupConfirmButton() {
        findViewById<ScaleChangeImageButton>(R.id.showResultsConfirmButton).setOnClickListener {
            // The result intent carries no extras, so the caller learns only that the popup was
            // confirmed.
            val resultIntent = Intent()
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun setupRulesButton() {
        findViewById<ScaleChangeImageButton>(R.id.showResultsRulesButton)
            .setOnClickListener {
                startActivity(
                    RulesActivity.createIntent(this, RulesSection.END_RESULT)
                )
            }
    }

    private fun setupRecyclerView() {
        val recyclerView: RecyclerView = findViewById(R.id.showResultsPlayers)
        // The adapter gets the sorted copy, while players keeps the intent order used by the word
        // lookups in bindResultTexts.
        val modifiedPlayers = prepareAdapterPlayers(players)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RoundResultsAdapter(modifiedPlayers)
        }
    }

    private fun bindResultTexts() {
        findViewById<TextView>(R.id.showResultsWinningRole).text =
            getString(winner.winTextId())

        findViewById<TextView>(R.id.showResultsCivilianWord).text =
            players.find {
                // Uses the first civilian with a non-empty word. The text is empty when none
                // matches.
                it.role == PlayerRole.CIVILIAN && it.word.isNotEmpty()
            }?.word
                ?: ""

        // find returns the first undercover player or null; with none, the word and icon are
        // hidden and the text is still set to an empty string.
        val undercoverWord = players.find { it.role == PlayerRole.UNDERCOVER }?.word
        if (undercoverWord == null) {
            ViewVisibility.hide(findViewById<TextView>(R.id.showResultsUndercoverWord))
            ViewVisibility.hide(findViewById<ImageView>(R.id.showResultsUndercoverIcon))
        }
        findViewById<TextView>(R.id.showResultsUndercoverWord).text =
            undercoverWord
                ?: ""
    }

    private fun showWinnerFragment() {
        // replace swaps out whatever sits in popupFragmentLayout, so running onCreate again leaves
        // one WinnerFragment there, not a stack of them.
        supportFragmentManager.beginTransaction()
            .replace(R.id.popupFragmentLayout, WinnerFragment.newInstance(winner))
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initViews calls findViewById right away, so the content layout must be in place once
        // super.onCreate returns.
        super.onCreate(savedInstanceState)
        initViews()
        showWinnerFragment()
    }

    companion object {
        const val PARAM_PLAYERS = "iWish_39255"
        const val PARAM_WINNER = "youWish_98413"
        const val PARAM_WORDS = "theyWish_87978"

        private const val HEIGHT_RATIO = 0.8

        fun createIntent(
            context: Context,
            winner: Winner,
            players: Array<Player>,
            wordPair: WordPair
        ): Intent =
            Intent(context, ShowEndResultsPopup::class.java).apply {
                putExtra(PARAM_WINNER, winner)
                // The cast selects putExtra's Serializable overload, which matches the
                // getSerializableExtra read in the players property.
                putExtra(PARAM_PLAYERS, players as Serializable)
                putExtra(PARAM_WORDS, wordPair)
            }
    }
}
