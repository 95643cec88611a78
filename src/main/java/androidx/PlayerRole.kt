/*
 * Gives each role three resource ids, read through the getters: a drawable, a string and a raw
 * sound. RoundResultsAdapter takes imageId() for each row, and Winner points at a role for its
 * picture.
 */
package androidx

import com.zalnelin.joss.undercover.R

/** The roles, each with its image, its eliminated text and its eliminated sound. */
enum class PlayerRole(private val image: Int, private val eliminatedText: Int, private val sound: Int) {
    CIVILIAN(R.drawable.role_civilian, R.string.eliminated_civilian, R.raw.eliminated_civilian),
    UNDERCOVER(R.drawable.role_undercover, R.string.eliminated_undercover, R.raw.eliminated_undercover),
    MR_WHITE(R.drawable.role_mr_white, R.string.eliminated_mr_white, R.raw.eliminated_mr_white);

    fun imageId() = image
    fun eliminatedTextId() = eliminatedText
    fun soundId() = sound
}
