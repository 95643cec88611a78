/*
 * Exercises the settings screen from end to end: its rows and their states, the sound and
 * notification switches, the confirm dialog that clears saved players, and the screens and outside
 * intents that each row starts. Helpers find a row by its position in SettingsOrder.items(), tap
 * it, and read the intent it started from the activity's shadow. Database work runs on worker
 * threads that are joined at once, and the main looper is idled before each read so that posted
 * updates have run.
 */
package com.zalnelin.joss.undercover.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.SavedPlayer;
import androidx.SettingItem;
import androidx.SettingsOrder;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.ve9;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;
import com.zalnelin.joss.undercover.general.database.players.SavedPlayerDatabase;
import com.zalnelin.joss.undercover.language.LanguageSetActivity2;
import com.zalnelin.joss.undercover.myWords.MyWordsActivity;
import com.zalnelin.joss.undercover.shop.ShopActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The h1000dp qualifier gives a screen tall enough for all 13 rows to be laid out as children at
 * once. On a shorter screen some rows would not exist as views, and the index lookups would fail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettingsActivity2Test {
    private SettingsActivity2 screen;

    @Before
    @After
    public void reset() {
        TestSupport.resetDatabases();
    }

    private void start() {
        screen = Robolectric.buildActivity(SettingsActivity2.class).setup().visible().get();
    }

    private RecyclerView list() {
        // Idles first, so any work posted to the main thread, such as rebinding a row after a tap,
        // has run before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.D7);
    }

    private String text(SettingItem item, int id) {
        // A row's child index is taken to be its index in SettingsOrder.items(). This holds only
        // while every row is laid out and nothing is scrolled.
        return ((TextView) list().getChildAt(SettingsOrder.items().indexOf(item)).findViewById(id)).getText().toString();
    }

    private Intent tap(SettingItem item) {
        list().getChildAt(SettingsOrder.items().indexOf(item)).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap sees only what it
        // started, or null if it started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Starts the thread and joins it at once. The caller blocks, but the body runs off the main
     * thread, where Room permits queries.
     */
    private static void onThread(Runnable task) throws InterruptedException {
        Thread thread = new Thread(task);
        thread.start();
        thread.join();
    }

    private int savedPlayers() throws InterruptedException {
        // A one-element array is used because a lambda cannot assign to a local variable, only to
        // state reached through a captured reference.
        int[] count = new int[1];
        onThread(() -> count[0] = SavedPlayerDatabase.Companion.getInstance(screen).playerDao().getAll().size());
        return count[0];
    }

    @Test
    public void showsTheItemsWithDividersBackgroundAndStates() {
        // Toggles once before the screen opens. The test then expects the notifications row to
        // read Off.
        ve9.a.togglePushNotifications(TestSupport.context());
        start();
        RecyclerView list = list();
        // 13 children: the tall screen lets every row exist at once, so the loop below can find
        // each SettingItem by index.
        assertEquals(13, list.getChildCount());
        for (SettingItem item : SettingItem.values()) {
            assertEquals(screen.getString(item.getTitle()), text(item, R.id.settingTitle));
        }
        assertEquals("On", text(SettingItem.SOUND, R.id.settingState));
        assertEquals("Off", text(SettingItem.NOTIFICATIONS, R.id.settingState));
        // Drawables are checked by the resource id their shadow records as their source, not by
        // comparing drawables.
        assertEquals(R.drawable.vertical_divider, shadowOf(((DividerItemDecoration) list.getItemDecorationAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.background_poly_blur_8, shadowOf(screen.findViewById(R.id.C7).getBackground()).getCreatedFromResId());
    }

    @Test
    public void soundAndNotificationsSwitch() {
        // Registers the click sound's resource URI with ShadowMediaPlayer, giving it a 100 ms
        // duration and no preparation delay, so the shadow has media info when the sound is
        // played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.zalnelin.joss.undercover/" + R.raw.click), new ShadowMediaPlayer.MediaInfo(100, 0));
        AtomicInteger played = new AtomicInteger();
        // Counts MediaPlayer creations. The snapshot taken after the first tap leaves turning the
        // sound off out of the count, so switching it back on must create exactly one player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.incrementAndGet());
        start();
        tap(SettingItem.SOUND);
        assertEquals("Off", text(SettingItem.SOUND, R.id.settingState));
        int before = played.get();
        tap(SettingItem.SOUND);
        assertEquals("On", text(SettingItem.SOUND, R.id.settingState));
        assertEquals(before + 1, played.get());
        // The listener is static, so it is cleared here to stop it counting players in later
        // tests.
        ShadowMediaPlayer.setCreateListener(null);

        tap(SettingItem.NOTIFICATIONS);
        assertEquals("Off", text(SettingItem.NOTIFICATIONS, R.id.settingState));
        // Starting from On, one tap must turn the row to Off, and pushNotificationsOn must then
        // report false.
        assertEquals(false, ve9.a.pushNotificationsOn(screen));
    }

    @Test
    public void deleteAllPlayersAsksThenEmptiesTheDatabase() throws InterruptedException {
        start();
        // Two saved players, with uids 1 and 2, are inserted off the main thread before the first
        // tap.
        onThread(() -> {
            for (String uid : new String[]{"1", "2"}) {
                SavedPlayer player = new SavedPlayer();
                player.setUid(uid);
                SavedPlayerDatabase.Companion.getInstance(screen).playerDao().insert(player);
            }
        });
        tap(SettingItem.DELETE_ALL_PLAYERS);
        // The negative button cancels: once the looper is idle, both players must still be saved.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, savedPlayers());

        tap(SettingItem.DELETE_ALL_PLAYERS);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Rather than idling, the test waits for the Analytics log line "saved_players_count 0".
        // Only then does it count again, so it does not read the database before the deletion has
        // been reported.
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("saved_players_count 0")));
        assertEquals(0, savedPlayers());
    }

    @Test
    public void opensLanguageMyWordsAndShop() {
        start();
        assertEquals(LanguageSetActivity2.class.getName(), tap(SettingItem.LANGUAGE).getComponent().getClassName());
        assertEquals(MyWordsActivity.class.getName(), tap(SettingItem.LIBRARY_PERSONAL).getComponent().getClassName());
        Intent shop = tap(SettingItem.LIBRARY_EXTENDED);
        assertEquals(ShopActivity2.class.getName(), shop.getComponent().getClassName());
        // The shop intent must carry the extra "source" with the value "settings".
        assertEquals("settings", shop.getStringExtra("source"));
    }

    @Test
    public void startsTheOutsideIntents() {
        start();
        String store = "https://play.google.com/store/apps/details?id=com.zalnelin.joss.undercover";
        // Each pair maps a SettingItem name, looked up with valueOf, to the exact URI its
        // ACTION_VIEW intent must carry. Renaming a constant makes valueOf throw
        // IllegalArgumentException here.
        String[][] views = {{"INSTAGRAM", "https://www.instagram.com/"}, {"YOUTUBE", "https://www.youtube.com/"},
                {"DISCORD", "https://discord.com/"}, {"PRIVACY_POLICY", "https://example.com/privacy"}, {"RATE_US", store}};
        for (String[] view : views) {
            Intent intent = tap(SettingItem.valueOf(view[0]));
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(view[1], intent.getDataString());
        }
        Intent share = tap(SettingItem.SHARE);
        // Share wraps an ACTION_SEND intent in a chooser. The inner intent is read from
        // EXTRA_INTENT, and its text must include the same store page as RATE_US.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(store));
        Intent mail = tap(SettingItem.CONTACT);
        // Contact must use ACTION_SENDTO with a mailto URI, not ACTION_SEND.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:team@example.com", mail.getDataString());
    }
}
