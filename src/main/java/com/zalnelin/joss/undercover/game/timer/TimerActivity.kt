/*
 * Runs a one-shot countdown chosen from three duration buttons, with a progress bar, a time
 * readout and an end sound. onCreate styles the background and wires the close and duration
 * buttons. A tap on a duration calls startTimer, which disables every duration button, greys out
 * the others and starts a CountDownTimer ticking every COUNTDOWN_INTERVAL ms. Each tick updates
 * the readout and progress and, once under the sound threshold, plays the end sound a single time,
 * guarded by the timerFinished flag. onStart shows an explanation dialog while isTimerExplained
 * reports false, and onDestroy stops the sound and the countdown.
 */
package com.zalnelin.joss.undercover.game.timer

import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.TimerDuration
import androidx.UiHelper
import androidx.UiSound
import androidx.UniformRoundedDrawables
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.AnalyticsTracker
import androidx.ve9
import com.zalnelin.joss.undercover.R
import com.zalnelin.joss.undercover.general.templates.PortraitActivity
import com.zalnelin.joss.undercover.general.views.ScaleChangeTextView

class TimerActivity : PortraitActivity() {
    /**
     * Created only when the end sound plays, and released in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Guards onTick so the end sound starts once per countdown; set by playTimerEndSound and
     * cleared in onFinish.
     */
    private var timerFinished = false

    /**
     * Views are looked up afresh on each call; the order matches setupTimeButtons.
     */
    private fun getTimeButtons(): Array<TextView> =
        arrayOf(
            findViewById<ScaleChangeTextView>(R.id.timer_tv_2min),
            findViewById<ScaleChangeTextView>(R.id.timer_tv_1min),
            findViewById<ScaleChangeTextView>(R.id.timer_tv_30sec),
        )

    /**
     * The % 60 on minutes drops whole hours; for example, 90,000 ms is 90 s, which gives 1 minute
     * and 30 seconds, shown as 1'30''.
     */
    private fun formatDuration(millis: Long): String {
        val seconds = (millis / 1000) % 60
        val minutes = ((millis / 1000) / 60) % 60
        return "%d'%02d''".format(minutes, seconds)
    }

    private fun clearTimeButtonListeners() {
        getTimeButtons().forEach {
            // Replaces the start-timer listeners so further taps cannot start a second countdown;
            // nothing puts them back, so each activity instance runs one timer.
            it.setOnClickListener(NoOpClickListener)
        }
    }

    private fun createTimeButtonBackground(
        @ColorRes startColorRes: Int,
        @ColorRes endColorRes: Int
    ): GradientDrawable =
        UniformRoundedDrawables.gradient(
            UiHelper.dimension(this, R.dimen.timer_times_background_radius),
            UiHelper.color(this, startColorRes),
            UiHelper.color(this, endColorRes)
        )

    /**
     * The comparison is by identity: the tapped button keeps the gradient from setupTimeButton,
     * while the rest get a flat dark fill and grey text.
     */
    private fun deselectOthers(view: TextView) {
        getTimeButtons().forEach {
            if (it != view) {
                it.background = UniformRoundedDrawables.filled(
                    UiHelper.dimension(this, R.dimen.timer_rounded_background_radius),
                    UiHelper.color(this, R.color.darkGray)
                )
                it.setTextColor(UiHelper.color(this, R.color.mediumGray))
            }
        }
    }

    private fun closeTimer() = finish()

    private fun startTimer(
        view: View,
        timerDuration: TimerDuration
    ) {
        clearTimeButtonListeners()
        // The cast holds because setupTimeButton passes the clicked view, which is one of the
        // TextViews it was given.
        deselectOthers(view as TextView)

        findViewById<ProgressBar>(R.id.timer_pb_progress).progressDrawable =
            UiHelper.drawable(this, timerDuration.progressId())

        // The duration buttons are disabled just before this, so only one countdown is started per
        // activity.
        countDownTimer = createCountDownTimer(timerDuration.millis(), COUNTDOWN_INTERVAL)
        countDownTimer?.start()

        AnalyticsTracker.of(this).timerStarted()
    }

    private fun setupBackground() {
        findViewById<ConstraintLayout>(R.id.timer_ly_background).background = UniformRoundedDrawables.filledWithStroke(
            UiHelper.dimension(this, R.dimen.timer_rounded_background_radius),
            UiHelper.color(this, R.color.veryDarkGray),
            UiHelper.dimension(this, R.dimen.timer_rounded_background_lineWidth),
            UiHelper.color(this, R.color.white)
        )
    }

    private fun setupCloseButton() {
        findViewById<ScaleChangeTextView>(R.id.timer_tv_close)
            .setOnClickListener { closeTimer() }
    }

    private fun setupTimeButton(
        textView: TextView,
        timerDuration: TimerDuration
    ) {
        textView.apply {
            background = createTimeButtonBackground(
                startColorRes = timerDuration.startColorId(),
                endColorRes = timerDuration.endColorId()
            )
            setOnClickListener { timerView -> startTimer(timerView, timerDuration) }
        }
    }

    private fun setupTimeButtons() {
        setupTimeButton(
            textView = findViewById(R.id.timer_tv_2min),
            timerDuration = TimerDuration.TWO_MIN
        )
        setupTimeButton(
            textView = findViewById(R.id.timer_tv_1min),
            timerDuration = TimerDuration.ONE_MIN
        )
        setupTimeButton(
            textView = findViewById(R.id.timer_tv_30sec),
            timerDuration = TimerDuration.THIRTY_SEC
        )
    }

    private fun showExplanationDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.timer_dialog_title))
            .setMessage(getString(R.string.timer_explanation).format("\uD83D\uDE09"))
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                ve9.markTimerExplained(this)
            }
            .create()
            .show()
    }

    private fun playTimerEndSound() {
        if (ve9.isSoundOn(this)) {
            // MediaPlayer.create returns null when the sound cannot be prepared, hence the safe
            // call. The flag below is set even with sound off, so the check in onTick stops
            // calling here.
            mediaPlayer = MediaPlayer.create(this, UiSound.TIMER_END.soundId()).also {
                it?.start()
            }
        }
        timerFinished = true
    }

    private fun releaseMediaPlayer() {
        // Stops before releasing, then drops the reference so a second call does nothing.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun createCountDownTimer(millisSeconds: Long, millisInterval: Long) =
        object : CountDownTimer(millisSeconds, millisInterval) {
            override fun onFinish() {
                // Forces a full bar, because the last tick can arrive before the remaining time
                // reaches zero; 1000 matches the scale used in onTick.
                findViewById<ProgressBar>(R.id.timer_pb_progress).progress = 1000
                findViewById<TextView>(R.id.timer_tv_time_display).text = getString(R.string.timer_finished)
                // millisSeconds / 1000 reports the chosen duration in whole seconds, for example
                // 120 for a 120,000 ms run.
                AnalyticsTracker.of(applicationContext).timerFinished(millisSeconds / 1000)
                timerFinished = false
            }

            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.timer_tv_time_display).text =
                    formatDuration(millisUntilFinished + 1000)
                // This is the fraction of time elapsed, scaled to 0..1000: 30,000 ms left of
                // 60,000 gives 500.
                findViewById<ProgressBar>(R.id.timer_pb_progress).progress =
                    (
                        1000 *
                            (1 - millisUntilFinished.toFloat() / millisSeconds)
                        ).toInt()

                // Ticks come every 50 ms, so the sound starts on the first tick under 4,700 ms,
                // and the flag keeps later ticks from starting it again.
                if (!timerFinished && millisUntilFinished < 4700) {
                    playTimerEndSound()
                }
            }
        }

    override fun onBackPressed() {
        // The click sound plays before the default back handling runs.
        UiHelper.playSound(this, UiSound.CLICK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timer)

        setupBackground()
        setupCloseButton()
        setupTimeButtons()
    }

    override fun onDestroy() {
        releaseMediaPlayer()
        // Cancelling stops further onTick and onFinish callbacks from updating views of the
        // destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // This is checked on every onStart, not only at creation, so the dialog can appear again
        // after returning to the activity while isTimerExplained reports false.
        if (!ve9.isTimerExplained(this)) {
            showExplanationDialog()
        }
    }

    companion object {
        const val COUNTDOWN_INTERVAL = 50L
    }
}
