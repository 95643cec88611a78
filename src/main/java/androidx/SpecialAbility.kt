/*
 * Each ability carries a string resource for its eliminated message and a raw resource for its
 * sound, both handed out by the getters.
 */
package androidx

import com.zalnelin.joss.undercover.R

/** The special abilities, each with its eliminated text and its sound. */
enum class SpecialAbility(private val eliminatedText: Int, private val sound: Int) {
    LOVER(R.string.eliminated_lover, R.raw.ability_lover),
    REVENGER(R.string.eliminated_revenger, R.raw.ability_revenger),
    MR_MEME(R.string.eliminated_mr_meme, R.raw.ability_mr_meme);

    fun eliminatedTextId() = eliminatedText
    fun soundId() = sound
}
