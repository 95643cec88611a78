/*
 * Played through UiHelper.playSound(), which follows the sound setting.
 */
package androidx

import com.zalnelin.joss.undercover.R

/** The interface sounds; soundId() is the raw resource. */
enum class UiSound(private val soundId: Int) {
    CLICK(R.raw.click),
    SILENT_SHOOT(R.raw.silent_shoot),
    PAGE_TURN(R.raw.page_turn),
    TIMER_END(R.raw.timer_end);

    fun soundId() = soundId
}
