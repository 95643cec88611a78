/*
 * Tests the import-player screen against a database seeded with Ann, Bob and Cy. It covers a list
 * that leaves out excluded names, a tap that opens a confirm dialog whose positive button returns
 * the player, a preselected name that opens the dialog at once, and the empty state when every
 * player is excluded.
 */
package com.zalnelin.joss.undercover.game.importPlayers;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.SavedPlayer;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;
import com.zalnelin.joss.undercover.general.database.players.SavedPlayerDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImportPlayerActivityTest {
    @Before
    @After
    public void reset() {
        TestSupport.resetDatabases();
    }

    private ImportPlayerActivity start(String preselected, String... excluded) throws InterruptedException {
        // The inserts run on their own thread, which is joined before the activity starts. All
        // three rows exist when the screen loads, and the DAO is never called on the main thread.
        Thread insert = new Thread(() -> {
            for (String name : new String[]{"Ann", "Bob", "Cy"}) {
                SavedPlayer player = new SavedPlayer();
                player.setName(name);
                // The uid is set to the name, so each row has its own uid.
                player.setUid(name);
                SavedPlayerDatabase.Companion.getInstance(TestSupport.context()).playerDao().insert(player);
            }
        });
        insert.start();
        insert.join();
        // jeddah_11732 carries the names to leave out, and nairobi_29863 carries the name to
        // preselect, or null for none, matching the two parameters of start.
        Intent intent = new Intent(TestSupport.context(), ImportPlayerActivity.class)
                .putStringArrayListExtra("jeddah_11732", new ArrayList<>(Arrays.asList(excluded)))
                .putExtra("nairobi_29863", preselected);
        ImportPlayerActivity activity = Robolectric.buildActivity(ImportPlayerActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.importPlayer_rv);
        // The list gets its adapter only after the screen's own load, so the helper pumps the main
        // looper until the adapter is set, instead of expecting it right after setup.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    /**
     * Returns the most recent dialog after checking that it is showing and that its title matches,
     * for example Import Cy?.
     */
    private static AlertDialog dialog(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is read from the AppCompat alertTitle view inside the dialog.
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void listsTheOthersAndImportsTheTappedOne() throws InterruptedException {
        // Excluding Bob leaves two rows, Ann at index 0 and Cy at index 1.
        ImportPlayerActivity activity = start(null, "Bob");
        RecyclerView list = activity.findViewById(R.id.importPlayer_rv);
        // With no preselected player the list has a layout animation; the preselected test expects
        // none.
        assertNotNull(list.getLayoutAnimation());
        assertEquals(2, list.getChildCount());
        assertEquals("Ann", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.importPlayer_tv_noPlayerAvailable).getVisibility());

        // Cy is tapped twice. Declining the first dialog keeps the screen open, and the second tap
        // asks again.
        list.getChildAt(1).performClick();
        dialog("Import Cy?").getButton(BUTTON_NEGATIVE).performClick();
        // idle runs the work the click posted before the finishing state is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        list.getChildAt(1).performClick();
        dialog("Import Cy?").getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the whole SavedPlayer under RESULT_PLAYER_KEY, so its name can be
        // read straight back.
        SavedPlayer imported = (SavedPlayer) shadowOf(activity).getResultIntent().getSerializableExtra(ImportPlayerActivity.RESULT_PLAYER_KEY);
        assertEquals("Cy", imported.getName());
    }

    @Test
    public void preselectedPlayerOpensTheDialogAtOnceAndBackCancels() throws InterruptedException {
        // The preselected name has surrounding spaces and mixed case, yet the expected dialog
        // names Bob as stored, so the match is expected to ignore spaces and case.
        ImportPlayerActivity activity = start("  bOB ");
        assertNull(((RecyclerView) activity.findViewById(R.id.importPlayer_rv)).getLayoutAnimation());
        // Declining keeps the screen open, and back then leaves it with RESULT_CANCELED and no
        // player.
        dialog("Import Bob?").getButton(BUTTON_NEGATIVE).performClick();

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void noPlayerLeftShowsTheTextAndTheTickCancels() throws InterruptedException {
        // Excluding all three leaves no row to list.
        ImportPlayerActivity activity = start(null, "Ann", "Bob", "Cy");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.importPlayer_tv_noPlayerAvailable).getVisibility());
        View tick = activity.findViewById(R.id.importPlayer_tickButton);
        // In this empty state the tick button is visible, and it cancels rather than returning a
        // player.
        assertEquals(View.VISIBLE, tick.getVisibility());
        tick.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
