/*
 * Keeps the editable player list and the role counts in step while the user edits, and redraws the
 * screen after each accepted change. onCreate() fills both from the subclass and wires every
 * button to a change method. Role changes and removals are tested with isPlayable() before they
 * are stored. The two flags, currentPlayers() and currentRoleNumbers() let the subclass's
 * onConfirm() read the result.
 */
package androidx

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.game.models.Player
import com.zalnelin.joss.undercover.general.templates.PortraitActivity
import java.util.Collections

/**
 * The game-set screen: the players (add by name, remove, move up), the undercover and Mr. White
 * counts, random mode, and a confirm button that calls onConfirm(). Subclasses give the
 * first role numbers, players and the saved names suggested when adding.
 */
abstract class GameSetActivity : PortraitActivity() {

    private val players = mutableListOf<Player>()
    /**
     * Set in onCreate(); reading it earlier, for example through currentRoleNumbers(), throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roleNumbers: RoleNumbers
    /**
     * Set true by addPlayer() and by an accepted removePlayer(), and nothing in this class sets it
     * back to false.
     */
    private var playerAddedOrRemoved = false
    private var orderChanged = false

    abstract fun initialRoleNumbers(): RoleNumbers
    abstract fun initialPlayers(): Array<Player>
    abstract fun savedPlayerNames(): ArrayList<String>
    abstract fun onConfirm()

    fun currentPlayers() = players.toTypedArray()
    fun currentRoleNumbers() = roleNumbers
    fun wasPlayerAddedOrRemoved() = playerAddedOrRemoved
    fun wasOrderChanged() = orderChanged
    fun scoreSum() = players.sumOf { it.score }
    /**
     * Writes one line per player in list order, such as Ann: 3 and then Bob: 5. An empty roster
     * gives an empty string, and scoreSum() gives 0.
     */
    fun scoresText() = players.joinToString("\n") { "${it.name}: ${it.score}" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_set)
        // initialRoleNumbers() is not checked against initialPlayers(). Role changes are tested
        // against its players count until the first add replaces that count with the list size.
        roleNumbers = initialRoleNumbers()
        players.addAll(initialPlayers())
        findViewById<AutoCompleteTextView>(R.id.gameSetNewName)
            .setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, savedPlayerNames()))
        findViewById<View>(R.id.gameSetAdd).setOnClickListener { addPlayer() }
        findViewById<View>(R.id.gameSetUndercoverMinus).setOnClickListener { changeRoles(-1, 0) }
        findViewById<View>(R.id.gameSetUndercoverPlus).setOnClickListener { changeRoles(1, 0) }
        findViewById<View>(R.id.gameSetMrWhiteMinus).setOnClickListener { changeRoles(0, -1) }
        findViewById<View>(R.id.gameSetMrWhitePlus).setOnClickListener { changeRoles(0, 1) }
        // isChecked is set before the listener is attached, so the starting value is not fed back
        // through it. Each toggle stores a copy in which only randomMode changes.
        findViewById<CheckBox>(R.id.gameSetRandomMode).apply {
            isChecked = roleNumbers.randomMode
            setOnCheckedChangeListener { _, checked -> roleNumbers = roleNumbers.copy(randomMode = checked) }
        }
        findViewById<View>(R.id.gameSetConfirm).setOnClickListener { onConfirm() }
        showPlayers()
    }

    /** No count below 0, and the undercovers and Mr. Whites together never more than the players. */
    private fun isPlayable(numbers: RoleNumbers) =
        numbers.undercovers >= 0 && numbers.mrWhites >= 0 && numbers.undercovers + numbers.mrWhites <= numbers.players

    /** Applies the new numbers when the game stays playable; returns whether it did. */
    private fun applyIfPlayable(numbers: RoleNumbers): Boolean {
        if (!isPlayable(numbers)) return false
        roleNumbers = numbers
        return true
    }

    private fun changeRoles(undercovers: Int, mrWhites: Int) {
        // With 4 players, 1 undercover and 0 Mr. White, adding an undercover gives 2 + 0 <= 4 and
        // is applied. Removing a Mr. White gives -1, is refused, and the screen is not redrawn.
        if (applyIfPlayable(roleNumbers.copy(undercovers = roleNumbers.undercovers + undercovers, mrWhites = roleNumbers.mrWhites + mrWhites))) {
            showPlayers()
        }
    }

    private fun addPlayer() {
        val field = findViewById<AutoCompleteTextView>(R.id.gameSetNewName)
        val name = field.text.toString().trim()
        if (name.isEmpty()) return
        players.add(Player(name))
        // Adding a player only raises the limit that isPlayable() checks, so no check is needed
        // here.
        roleNumbers = roleNumbers.copy(players = players.size)
        playerAddedOrRemoved = true
        field.setText("")
        showPlayers()
    }

    private fun removePlayer(index: Int) {
        // Checked before removing: 3 players with 2 undercovers and 1 Mr. White would need 3 roles
        // among 2 players, so the removal is refused with no message.
        if (!applyIfPlayable(roleNumbers.copy(players = players.size - 1))) return
        players.removeAt(index)
        playerAddedOrRemoved = true
        showPlayers()
    }

    private fun moveUp(index: Int) {
        if (index == 0) return
        Collections.swap(players, index, index - 1)
        orderChanged = true
        showPlayers()
    }

    private fun showPlayers() {
        val list = findViewById<LinearLayout>(R.id.gameSetPlayers)
        // Rows are rebuilt every time, so each click listener holds the player's current index,
        // even after a swap or a removal.
        list.removeAllViews()
        players.forEachIndexed { index, player ->
            layoutInflater.inflate(R.layout.row_game_set_player, list, false).apply {
                findViewById<TextView>(R.id.gameSetPlayerName).text = player.name
                findViewById<View>(R.id.gameSetPlayerUp).setOnClickListener { moveUp(index) }
                findViewById<View>(R.id.gameSetPlayerRemove).setOnClickListener { removePlayer(index) }
                list.addView(this)
            }
        }
        findViewById<TextView>(R.id.gameSetUndercoverCount).text = roleNumbers.undercovers.toString()
        findViewById<TextView>(R.id.gameSetMrWhiteCount).text = roleNumbers.mrWhites.toString()
    }
}
