package com.zalnelin.joss.undercover;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zalnelin.joss.undercover.general.database.players.SavedPlayerDatabase;
import com.zalnelin.joss.undercover.general.database.wordPairs.official.OfficialWordPairsDatabase;
import com.zalnelin.joss.undercover.general.database.wordPairs.personal.PersonalWordPairsDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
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
        if (SavedPlayerDatabase.instance != null) SavedPlayerDatabase.instance.close();
        if (OfficialWordPairsDatabase.instance != null) OfficialWordPairsDatabase.instance.close();
        if (PersonalWordPairsDatabase.instance != null) PersonalWordPairsDatabase.instance.close();
        SavedPlayerDatabase.instance = null;
        OfficialWordPairsDatabase.instance = null;
        PersonalWordPairsDatabase.instance = null;
        for (String name : new String[]{"saved_players.db", "slowpoke.db", "personal_word_pairs.db"}) {
            context().deleteDatabase(name);
        }
    }

    /** Over fifty rounds from no databases, calls get on eight threads at once; returns the most different objects a round got. */
    public static int distinctFromThreads(Callable<Object> get) throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(8);
        CyclicBarrier start = new CyclicBarrier(8);
        int most = 0;
        for (int round = 0; round < 50; round++) {
            resetDatabases();
            Future<?>[] got = new Future<?>[8];
            for (int i = 0; i < 8; i++) got[i] = pool.submit(() -> { start.await(); return get.call(); });
            Set<Object> distinct = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Future<?> f : got) distinct.add(f.get());
            most = Math.max(most, distinct.size());
        }
        pool.shutdown();
        return most;
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
