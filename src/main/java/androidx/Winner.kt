/*
 * Links each winning side to three things: a string for the win text, a string for the side's
 * name, and the PlayerRole whose imageId() gives the picture.
 */
package androidx

import com.zalnelin.joss.undercover.R

/** The side that won the game: winTextId() its "… win" text, [sideName] and [role] for the winner's picture. */
enum class Winner(private val winText: Int, val sideName: Int, val role: PlayerRole) {
    CIVILIANS(R.string.winner_civilians, R.string.role_name_civilian, PlayerRole.CIVILIAN),
    UNDERCOVERS(R.string.winner_undercovers, R.string.role_name_undercover, PlayerRole.UNDERCOVER),
    MR_WHITE(R.string.winner_mr_white, R.string.role_name_mr_white, PlayerRole.MR_WHITE);

    fun winTextId() = winText
}
