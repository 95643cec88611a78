/*
 * Tests the in-game settings screen, opened with four players and the RoleNumbers given by start.
 * It checks that the explanation dialog shows only on the first open and that unchanged settings
 * cancel. It checks that an added player and a changed count come back with the round reset and
 * logged. It also checks that role counts stay in range, and that reordering players who have
 * scores asks whether to keep those scores.
 */
package com.zalnelin.joss.undercover.game.inGameSet;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.PlayerRole;
import androidx.RoleNumbers;
import androidx.appcompat.app.AlertDialog;
import androidx.ve9;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;
import com.zalnelin.joss.undercover.game.models.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InGameSettingsActivityTest {
    /**
     * Every player starts as an undercover with a word and hasPickedWord true, so a round reset in
     * the result is visible. Only the first player gets firstScore.
     */
    private static InGameSettingsActivity start(int firstScore) {
        Player[] players = new Player[4];
        for (int i = 0; i < 4; i++) {
            // The arguments follow Player's constructor: name, avatar, role, ability, word, score,
            // topScore, hasPickedWord.
            players[i] = new Player("P" + i, "", PlayerRole.UNDERCOVER, null, "word", i == 0 ? firstScore : 0, 0, true);
        }
        Intent intent = InGameSettingsActivity.Companion.createIntent(TestSupport.context(), players, new RoleNumbers(4, 1, 0, false), new ArrayList<>());
        return Robolectric.buildActivity(InGameSettingsActivity.class, intent).setup().get();
    }

    /**
     * Clicks, then runs the main looper, so posted work and dialogs are finished before the next
     * assertion.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static Player[] resultPlayers(Activity activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The players come back as an array under diCaprio_84136, and only with RESULT_OK.
        return (Player[]) shadowOf(activity).getResultIntent().getSerializableExtra("diCaprio_84136");
    }

    @Test
    public void explainsOnceAndUnchangedSettingsCancel() {
        // The first open shows the explanation dialog, and confirming it sets the flag that ve9
        // reads.
        start(0);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ve9.a.isInGameSettingsExplained(TestSupport.context()));

        InGameSettingsActivity activity = start(0);
        // The latest dialog is still the first one, so the second open showed no explanation.
        assertSame(first, ShadowDialog.getLatestDialog());
        // Toggling random mode twice returns it to where it started, so confirm finds nothing
        // changed and cancels.
        click(activity, R.id.gameSetRandomMode);
        click(activity, R.id.gameSetRandomMode);
        click(activity, R.id.gameSetConfirm);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void addedPlayerAndCountReturnedWithRoundReset() {
        InGameSettingsActivity activity = start(0);
        // Add is tapped once before a name is typed and once after, and the result holds a single
        // new player, Eve.
        click(activity, R.id.gameSetAdd);
        ((TextView) activity.findViewById(R.id.gameSetNewName)).setText(" Eve ");
        // The name was typed with spaces around it and comes back as Eve, so it is trimmed.
        click(activity, R.id.gameSetAdd);
        click(activity, R.id.gameSetUndercoverPlus);
        click(activity, R.id.gameSetConfirm);

        Player[] players = resultPlayers(activity);
        assertEquals(5, players.length);
        assertEquals("Eve", players[4].getName());
        // Player 0 started as an undercover with a word. In the result it is a civilian with no
        // word, as resetRound leaves it.
        assertEquals(PlayerRole.CIVILIAN, players[0].getRole());
        assertEquals("", players[0].getWord());
        // The expected RoleNumbers differs from the one passed in only in its first two arguments:
        // 4 becomes 5 and 1 becomes 2.
        assertEquals(new RoleNumbers(5, 2, 0, false), shadowOf(activity).getResultIntent().getSerializableExtra("nowThatsGreat_120984"));
        // ShadowLog records log calls, so the change must have been logged under the Analytics tag
        // with a message starting in_game_settings_changed.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("in_game_settings_changed")));
    }

    @Test
    public void roleCountsStayWithinZeroAndThePlayers() {
        InGameSettingsActivity activity = start(0);
        click(activity, R.id.gameSetMrWhitePlus);
        assertEquals("1", ((TextView) activity.findViewById(R.id.gameSetMrWhiteCount)).getText().toString());
        // Starting from 1, three taps would give 4, yet with four players and one Mr. White the
        // count is expected to stop at 3.
        for (int i = 0; i < 3; i++) click(activity, R.id.gameSetUndercoverPlus);
        assertEquals("3", ((TextView) activity.findViewById(R.id.gameSetUndercoverCount)).getText().toString());
        ViewGroup rows = activity.findViewById(R.id.gameSetPlayers);
        rows.getChildAt(0).findViewById(R.id.gameSetPlayerRemove).performClick();
        assertEquals(4, rows.getChildCount());
        // Four minus taps from 3 would go below zero, and the count stays at 0.
        for (int i = 0; i < 4; i++) click(activity, R.id.gameSetUndercoverMinus);
        assertEquals("0", ((TextView) activity.findViewById(R.id.gameSetUndercoverCount)).getText().toString());
    }

    @Test
    public void reorderWithScoresAsksToKeepOrResetThem() {
        // Runs the same reorder twice: the positive answer keeps scores and the negative one
        // resets them.
        for (int button : new int[]{BUTTON_POSITIVE, BUTTON_NEGATIVE}) {
            // Only P0 has a score, 3, and that is what makes confirm ask about scores after a
            // reorder.
            InGameSettingsActivity activity = start(3);
            ViewGroup rows = activity.findViewById(R.id.gameSetPlayers);
            // Moving the second row up swaps the first two players, so P1 comes first and P0,
            // holding the 3 points, is second.
            rows.getChildAt(1).findViewById(R.id.gameSetPlayerUp).performClick();
            click(activity, R.id.gameSetConfirm);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(getMainLooper()).idle();

            Player[] players = resultPlayers(activity);
            assertEquals("P1", players[0].getName());
            // P0 is now at index 1: keeping gives it 3 and resetting gives 0.
            assertEquals(button == BUTTON_POSITIVE ? 3 : 0, players[1].getScore());
        }
    }
}
