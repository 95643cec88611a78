/*
 * Shared helpers for the Robolectric tests. It provides the application context and a reset that
 * closes the three database singletons, clears their static fields and deletes their files, so
 * each test starts with empty data. It also provides a wait that pumps the main looper while
 * screen work finishes on other threads.
 */
package com.zalnelin.joss.undercover;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zalnelin.joss.undercover.general.database.players.SavedPlayerDatabase;
import com.zalnelin.joss.undercover.general.database.wordPairs.official.OfficialWordPairsDatabase;
import com.zalnelin.joss.undercover.general.database.wordPairs.personal.PersonalWordPairsDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the tests share: Robolectric keeps static fields between tests, and the screens work on their own threads. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Closes and forgets the three database singletons and deletes their files. */
    public static void resetDatabases() {
        // Each singleton is closed before its field is cleared, so no open connection is left
        // behind. The null checks skip databases the test never opened.
        if (SavedPlayerDatabase.instance != null) SavedPlayerDatabase.instance.close();
        if (OfficialWordPairsDatabase.instance != null) OfficialWordPairsDatabase.instance.close();
        if (PersonalWordPairsDatabase.instance != null) PersonalWordPairsDatabase.instance.close();
        SavedPlayerDatabase.instance = null;
        OfficialWordPairsDatabase.instance = null;
        PersonalWordPairsDatabase.instance = null;
        // Only the files named here are deleted; a database stored under any other name keeps its
        // data into the next test.
        for (String name : new String[]{"saved_players.db", "slowpoke.db", "personal_word_pairs.db"}) {
            context().deleteDatabase(name);
        }
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before the deadline, so one that already holds returns at once,
        // and a failing one gets about five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives the other thread time to work. idle then runs whatever that thread
            // posted to the main looper, such as a runOnUiThread block.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
