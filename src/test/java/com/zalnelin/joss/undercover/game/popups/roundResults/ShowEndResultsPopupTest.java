/*
 * Drives the end-of-game results popup through Robolectric. Each test builds the launch intent
 * with createIntent for an undercover win over the Cat and Dog words, starts the activity until
 * visible, and reads views back from the content root. The helpers player and start keep every
 * test on that one path, so only the player list changes between tests. text reads a TextView's
 * string under whichever root it is given.
 */
package com.zalnelin.joss.undercover.game.popups.roundResults;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.PlayerRole;
import androidx.Winner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;
import com.zalnelin.joss.undercover.game.library.WordPair;
import com.zalnelin.joss.undercover.game.models.Player;
import com.zalnelin.joss.undercover.rules.RulesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ShowEndResultsPopupTest {
    /**
     * Only name, role, word and score vary; the other constructor arguments are fixed so a row's
     * text depends on nothing else.
     */
    private static Player player(String name, PlayerRole role, String word, int score) {
        return new Player(name, "", role, null, word, score, 0, false);
    }

    private static ShowEndResultsPopup start(Player... players) {
        Intent intent = ShowEndResultsPopup.Companion.createIntent(TestSupport.context(), Winner.UNDERCOVERS, players, new WordPair("Cat", "Dog"));
        // setup() runs create, start and resume, and visible() attaches the window so the
        // RecyclerView lays out its rows and getChildCount can count them.
        return Robolectric.buildActivity(ShowEndResultsPopup.class, intent).setup().visible().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void showsWinnerWordsAndPlayersBestFirst() {
        Player ann = player("Ann", PlayerRole.CIVILIAN, "Cat", 2), bob = player("Bob", PlayerRole.UNDERCOVER, "Dog", 5);
        Player cid = player("Cid", PlayerRole.MR_WHITE, "", 5), dan = player("Dan", PlayerRole.CIVILIAN, "Cat", 0);
        Player[] players = {cid, ann, bob, dan};
        View popup = start(players).findViewById(android.R.id.content);

        assertEquals("Undercover", text(popup.findViewById(R.id.popupFragmentLayout), R.id.winnerSide));
        assertEquals("The Undercovers win", text(popup, R.id.showResultsWinningRole));
        assertEquals("Cat", text(popup, R.id.showResultsCivilianWord));
        assertEquals("Dog", text(popup, R.id.showResultsUndercoverWord));
        RecyclerView list = popup.findViewById(R.id.showResultsPlayers);
        StringBuilder rows = new StringBuilder();
        // Each row adds its name, its score and a star when its top mark is visible, so Cid with 5
        // and the mark becomes "Cid5* ".
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(text(row, R.id.resultName)).append(text(row, R.id.resultScore))
                    .append(row.findViewById(R.id.resultTopMark).getVisibility() == View.VISIBLE ? "* " : " ");
        }
        // Rows come best first and equal scores keep input order: Cid and Bob both have 5 and Cid
        // was passed first, so Cid comes before Bob. Both carry the top mark because 5 is the
        // highest score, while Ann with 2 and Dan with 0 do not.
        assertEquals("Cid5* Bob5* Ann2 Dan0 ", rows.toString());
        // The sort for display leaves the caller's array in its original order.
        assertArrayEquals(new Player[]{cid, ann, bob, dan}, players);
    }

    @Test
    public void hidesTheUndercoverWordWithoutUndercover() {
        View popup = start(player("Ann", PlayerRole.CIVILIAN, "Cat", 1), player("Cid", PlayerRole.MR_WHITE, "", 0)).findViewById(android.R.id.content);
        // With no UNDERCOVER among the players, the undercover word and its icon are removed from
        // layout (GONE, not just blanked), while the civilian word stays.
        assertEquals(View.GONE, popup.findViewById(R.id.showResultsUndercoverWord).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.showResultsUndercoverIcon).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.showResultsCivilianWord).getVisibility());
    }

    @Test
    public void confirmReturnsOkAndRulesOpenTheEndResultSection() {
        ShowEndResultsPopup popup = start(player("Ann", PlayerRole.CIVILIAN, "Cat", 1), player("Bob", PlayerRole.UNDERCOVER, "Dog", 0));
        popup.findViewById(R.id.showResultsRulesButton).performClick();
        // The rules button starts an activity, and that intent is fed to a real RulesActivity to
        // check that it opens on the end-result section.
        Intent rules = shadowOf(popup).getNextStartedActivity();
        View screen = Robolectric.buildActivity(RulesActivity.class, rules).setup().get().findViewById(android.R.id.content);
        assertEquals("End of the game", text(screen, R.id.rulesTitle));
        assertEquals(screen.getContext().getString(R.string.rules_end_result_text), text(screen, R.id.rulesText));

        popup.findViewById(R.id.showResultsConfirmButton).performClick();
        // Confirm reports RESULT_OK and finishes the popup.
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertTrue(popup.isFinishing());
    }
}
