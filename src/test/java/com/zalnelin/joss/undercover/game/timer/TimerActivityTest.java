/*
 * Walks the timer screen through a whole 30-second countdown on Robolectric's paused main looper,
 * which advances only when the test idles it, so each idleFor call stands for real elapsed
 * seconds. The first launch shows an explanation dialog whose confirmation is stored. The test
 * then picks a duration, checks the display, progress bar and button colours partway through, and
 * ends with the finish sound, the analytics log and the close button.
 */
package com.zalnelin.joss.undercover.game.timer;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.UiSound;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.ve9;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {
    @Test
    public void thirtySecondsCountDownToTheEndSound() {
        // The end sound gets a 10-second media length with no prepare delay so its player can
        // start and report isPlaying; the create listener collects every MediaPlayer made, so a
        // sound played too early would show up.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.zalnelin.joss.undercover/" + UiSound.TIMER_END.soundId()),
                new ShadowMediaPlayer.MediaInfo(10_000, 0));
        List<MediaPlayer> sounds = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));

        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        explanation.getButton(BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the positive click, so the explained flag is stored
        // before it is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(ve9.a.isTimerExplained(activity));
        // A second launch after confirmation must not show a new dialog, so the latest dialog is
        // still the first one.
        Robolectric.buildActivity(TimerActivity.class).setup();
        assertSame(explanation, ShadowDialog.getLatestDialog());

        TextView twoMin = activity.findViewById(R.id.timer_tv_2min);
        TextView display = activity.findViewById(R.id.timer_tv_time_display);
        ProgressBar bar = activity.findViewById(R.id.timer_pb_progress);
        activity.findViewById(R.id.timer_tv_30sec).performClick();
        // Only the chosen 30-second option keeps a non-grey colour; the other durations turn
        // mediumGray.
        int grey = ContextCompat.getColor(activity, R.color.mediumGray);
        assertEquals(grey, twoMin.getCurrentTextColor());
        assertEquals(grey, ((TextView) activity.findViewById(R.id.timer_tv_1min)).getCurrentTextColor());
        assertNotEquals(grey, ((TextView) activity.findViewById(R.id.timer_tv_30sec)).getCurrentTextColor());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("0'21''", display.getText().toString());
        // After 10 of 30 seconds the bar is a third of its 1000 range, 10/30 × 1000 ≈ 333, allowed
        // within 2.
        assertEquals(333, bar.getProgress(), 2);
        // Tapping another duration mid-count does not restart the countdown: five more seconds
        // take the display from 0'21'' to 0'16''.
        twoMin.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0'16''", display.getText().toString());
        assertTrue(sounds.isEmpty());

        // Sixteen more seconds make 31 in all, past the 30-second length, so the timer has
        // finished, the bar is full and exactly one sound is playing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(activity.getString(R.string.timer_finished), display.getText().toString());
        assertEquals(1000, bar.getProgress());
        assertEquals(1, sounds.size());
        assertTrue(sounds.get(0).isPlaying());
        List<String> events = new ArrayList<>();
        ShadowLog.getLogsForTag("Analytics").forEach(log -> events.add(log.msg));
        // Exactly one start and one finish carrying the 30-second length are logged, so the
        // duration tap neither logged nor restarted anything.
        assertEquals(List.of("timer_started", "timer_finished 30"), events);

        activity.findViewById(R.id.timer_tv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
