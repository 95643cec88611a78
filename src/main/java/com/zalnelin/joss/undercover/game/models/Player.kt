/*
 * Holds one player's name, image, round state and scores. It is Serializable, so arrays of players
 * can be passed through intents and returned in results, as the tests do.
 */
package com.zalnelin.joss.undercover.game.models

import androidx.PlayerRole
import androidx.SpecialAbility
import java.io.Serializable

/**
 * A player of the current game. Sorting puts the higher score first.
 */
class Player(
    var name: String,
    var avatarUrl: String = "",
    var role: PlayerRole = PlayerRole.CIVILIAN,
    var ability: SpecialAbility? = null,
    var word: String = "",
    var score: Int = 0,
    var topScore: Int = 0,
    var hasPickedWord: Boolean = false
) : Serializable, Comparable<Player> {

    /** Clears what belongs to one round; name, image and scores stay. */
    fun resetRound() {
        role = PlayerRole.CIVILIAN
        ability = null
        word = ""
        hasPickedWord = false
    }

    /**
     * Compares in reverse. For scores 5 and 3, the result is 3.compareTo(5) = -1, so the player
     * with 5 sorts first, and equal scores give 0.
     */
    override fun compareTo(other: Player) = other.score.compareTo(score)
}
