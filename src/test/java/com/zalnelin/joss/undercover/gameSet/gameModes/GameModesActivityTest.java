/*
 * Checks the game-modes picker, started with the easy flag set and the random flag clear. Each
 * row's title, description, colour and tick are compared with resources, and each tap toggles a
 * row and plays that row's sound. How the screen closes decides the result: a background tap
 * returns RESULT_OK with both flags, while back cancels without an intent.
 */
package com.zalnelin.joss.undercover.gameSet.gameModes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameModesActivityTest {
    private GameModesActivity start() {
        // The two booleans seed the easy and random ticks, which the first test expects as ticked
        // and unticked.
        return Robolectric.buildActivity(GameModesActivity.class,
                GameModesActivity.companion.newIntent(TestSupport.context(), true, false)).setup().get();
    }

    /**
     * The title colour and the checkbox tint must both equal the row's colour resource, and the
     * tick must match the expected state.
     */
    private static void assertRow(Activity a, int row, int title, int description, int color, boolean ticked) {
        TextView titleView = a.findViewById(row).findViewById(R.id.gameModeTitle);
        CheckBox tick = a.findViewById(row).findViewById(R.id.gameModeCheckBox);
        int expected = a.getColor(color);
        assertEquals(a.getString(title), titleView.getText().toString());
        assertEquals(a.getString(description), ((TextView) a.findViewById(row).findViewById(R.id.gameModeDescription)).getText().toString());
        assertEquals(expected, titleView.getCurrentTextColor());
        assertEquals(expected, CompoundButtonCompat.getButtonTintList(tick).getDefaultColor());
        assertEquals(ticked, tick.isChecked());
    }

    private static DataSource sound(int id) {
        return DataSource.toDataSource("android.resource://com.zalnelin.joss.undercover/" + id);
    }

    @Test
    public void showsRowsTogglesWithSoundsAndReturnsFlagsOnBackgroundTap() {
        List<DataSource> played = new ArrayList<>();
        // The provider is asked for media info once per sound source loaded, so recording the
        // sources gives the order in which sounds were requested; each one reports a 100 ms
        // length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        GameModesActivity a = start();
        assertRow(a, R.id.easyGameModeView, R.string.easy_mode, R.string.easy_mode_explanation, R.color.niceBlue, true);
        assertRow(a, R.id.randomGameModeView, R.string.random_mode, R.string.random_mode_explanation, R.color.turquoise2, false);

        a.findViewById(R.id.easyGameModeView).performClick();
        a.findViewById(R.id.randomGameModeView).performClick();
        // Each tap plays its own row's sound, the easy row's first and then the random row's, in
        // click order.
        assertEquals(List.of(sound(R.raw.ronflex_228540), sound(R.raw.pineco_561944)), played);
        assertEquals(false, ((CheckBox) a.findViewById(R.id.easyGameModeView).findViewById(R.id.gameModeCheckBox)).isChecked());

        a.findViewById(R.id.gameModeBackground).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The getBooleanExtra defaults are the opposite of the expected values, so a missing extra
        // fails; easy was toggled off and random toggled on.
        assertEquals(false, shadowOf(a).getResultIntent().getBooleanExtra("KentuckyFC_489675", true));
        assertEquals(true, shadowOf(a).getResultIntent().getBooleanExtra("McDonalds_387654", false));
    }

    @Test
    public void backReturnsNoFlags() {
        GameModesActivity a = start();
        // Back gives RESULT_CANCELED and no result intent, so the caller gets no flags at all.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent());
    }
}
