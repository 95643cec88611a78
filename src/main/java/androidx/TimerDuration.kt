/*
 * Each length is in milliseconds, for example 120_000 for two minutes. Each comes with a progress
 * drawable id and two colour resource ids, and the constants run from longest to shortest.
 */
package androidx

import com.zalnelin.joss.undercover.R

/** The timer's durations, each with its progress drawable and its start and end colours. */
enum class TimerDuration(private val millis: Long, private val progress: Int, private val startColor: Int, private val endColor: Int) {
    TWO_MIN(120_000, R.drawable.timer_progress_2min, R.color.timer2MinStart, R.color.timer2MinEnd),
    ONE_MIN(60_000, R.drawable.timer_progress_1min, R.color.timer1MinStart, R.color.timer1MinEnd),
    THIRTY_SEC(30_000, R.drawable.timer_progress_30sec, R.color.timer30SecStart, R.color.timer30SecEnd);

    fun millis() = millis
    fun progressId() = progress
    fun startColorId() = startColor
    fun endColorId() = endColor
}
