/*
 * Checks the stats test screen against two saved players: how it lists them, and what its insert,
 * randomize and delete-last buttons do. Work runs on the activity's database thread and ends in
 * one text view. settle() therefore waits for that thread and then for the main looper before
 * reading the text. The players are saved before the screen opens, so its first load already sees
 * them.
 */
package com.zalnelin.joss.undercover.stats.test;

import static com.zalnelin.joss.undercover.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.SavedPlayer;
import androidx.SavedPlayerDao;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;
import com.zalnelin.joss.undercover.general.database.players.SavedPlayerDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class StatsTestActivityTest {
    private final SavedPlayer ann = new SavedPlayer();
    private final SavedPlayer bob = new SavedPlayer();
    private StatsTestActivity activity;

    /** Saves Ann (5) and Bob (0), then opens the screen. */
    @Before
    public void open() throws Exception {
        TestSupport.resetDatabases();
        ann.setName("Ann");
        ann.setUid("ann");
        ann.setAllTimeScore(5);
        bob.setName("Bob");
        bob.setUid("bob");
        SavedPlayerDao dao = SavedPlayerDatabase.Companion.getInstance(context()).playerDao();
        // Inserted on a worker thread and awaited with get() before the activity is built, since
        // Room refuses main-thread queries by default.
        Executors.newSingleThreadExecutor().submit(() -> {
            dao.insert(ann);
            dao.insert(bob);
        }).get();
        activity = Robolectric.buildActivity(StatsTestActivity.class).setup().get();
        // Waits out the work the new screen started, so each test begins from the listed text.
        settle();
    }

    @After
    public void reset() {
        TestSupport.resetDatabases();
    }

    /** Waits for the screen's thread to finish the work posted and what that work posts. */
    private String settle() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // The flag is set from a task posted from inside a posted task. A handler runs its tasks
        // in order, so done turns true only after anything queued ahead of either post has run,
        // including work the screen's own task posted while the first round ran.
        activity.getDbThread().post(() -> activity.getDbThread().post(() -> done.set(true)));
        TestSupport.waitFor(done::get);
        // Anything the database thread sent to the main thread runs here, before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.statsTextView)).getText().toString();
    }

    private String click(int button) throws Exception {
        activity.findViewById(button).performClick();
        return settle();
    }

    @Test
    public void opensListingEachPlayerWithScoreAndDate() throws Exception {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        // Expected text: for each player, a newline, "name (score)", a newline, then dateAdded
        // formatted as dd/MM/yyyy HH:mm:ss. Ann, inserted first, is listed first, and Bob has the
        // default score 0.
        assertEquals("\nAnn (5)\n" + df.format(new Date(ann.getDateAdded())) + "\nBob (0)\n" + df.format(new Date(bob.getDateAdded())), settle());
    }

    @Test
    public void insertAddsANewJojoEachTime() throws Exception {
        // Counts matches by splitting: n lines of "jojo (0)" give n+1 pieces, so one insert gives
        // 2 pieces and a count of 1. A date always follows the match, so split never drops a
        // trailing empty piece.
        assertEquals(1, click(R.id.insertTestPlayerButton).split("jojo \\(0\\)").length - 1);
        assertEquals(2, click(R.id.insertTestPlayerButton).split("jojo \\(0\\)").length - 1);
    }

    @Test
    public void randomizeRaisesEachScoreByZeroToNine() throws Exception {
        int[] scores = {5, 0};
        for (int i = 0; i < 3; i++) {
            String text = click(R.id.randomizeScoresButton);
            for (int p = 0; p < 2; p++) {
                // The regex uses (?s) so that . spans newlines, and it replaces the whole text
                // with the digits after the player's name. With "Bob (7)" in the text it yields 7.
                int now = Integer.parseInt(text.replaceAll("(?s).*" + (p == 0 ? "Ann" : "Bob") + " \\((\\d+)\\).*", "$1"));
                // Each press may add 0 to 9, so from 5 Ann's next score must lie between 5 and 14.
                // The text is passed as the failure message.
                assertTrue(text, now >= scores[p] && now <= scores[p] + 9);
                scores[p] = now;
            }
        }
        // Six draws of 0 all together: one chance in a million.
        assertTrue(scores[0] + scores[1] > 5);
    }

    @Test
    public void deleteLastRemovesTheLastPlayerAndNothingWhenNoneAreLeft() throws Exception {
        // After one delete only Ann remains: a newline, "Ann (5)", a newline, and one date line
        // with nothing after it.
        assertTrue(click(R.id.deleteLastRecordButton).matches("\nAnn \\(5\\)\n[^\n]*"));
        click(R.id.deleteLastRecordButton);
        // A third press, with nobody left, must leave an empty text rather than fail.
        assertEquals("", click(R.id.deleteLastRecordButton));
    }
}
