/*
 * Checks which schema version the official word-pair database ends up at. One test starts with no
 * file on disk. The other starts from a version 1 file with the older milkshake columns already
 * written. Each test reads back through the app's singleton, so the string it compares is the
 * opened version followed by every row's uid and isPristine.
 */
package com.zalnelin.joss.undercover.general.database.wordPairs.official;

import static com.zalnelin.joss.undercover.TestSupport.context;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalnelin.joss.undercover.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class OfficialWordPairsDatabaseTest {
    @Before
    @After
    public void reset() {
        TestSupport.resetDatabases();
    }

    /** Off the main thread, where Room allows queries: the version, then each row's uid and isPristine. */
    private static String read() throws Exception {
        // A fresh single-thread executor runs each read. get() blocks until the read ends and
        // rethrows any failure inside as an ExecutionException, so a failed open or migration
        // fails the test.
        return Executors.newSingleThreadExecutor().submit(() -> {
            OfficialWordPairsDatabase db = OfficialWordPairsDatabase.Companion.getInstance(context());
            StringBuilder s = new StringBuilder().append(db.getOpenHelper().getReadableDatabase().getVersion());
            // Rows are sorted by uid so the string is stable. For rows a and b, both pristine, it
            // reads "2 a1 b1", because the flag is appended as a digit right after the uid.
            try (Cursor c = db.query("SELECT uid, isPristine FROM milkshake ORDER BY uid", null)) {
                while (c.moveToNext()) s.append(' ').append(c.getString(0)).append(c.getInt(1));
            }
            return s.toString();
        }).get();
    }

    @Test
    public void freshFileIsCreatedAtVersion2() throws Exception {
        assertEquals("2", read());
    }

    @Test
    public void version1FileIsMigratedWithOldRowsPristine() throws Exception {
        // Builds a version 1 file by hand with the plain SQLite API, with no isPristine column,
        // under the name the test expects the singleton to open. setVersion(1) marks the file as
        // old, and close() releases it before Room opens it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context().getDatabasePath("slowpoke.db"), null);
        old.execSQL("CREATE TABLE milkshake (uid TEXT NOT NULL, color TEXT NOT NULL, ingredient INTEGER NOT NULL, brand INTEGER NOT NULL, isShaken INTEGER NOT NULL, isFresh INTEGER NOT NULL, flavor INTEGER NOT NULL, PRIMARY KEY(uid))");
        old.execSQL("INSERT INTO milkshake VALUES ('a', 'red', 1, 2, 0, 1, 3), ('b', 'blue', 4, 5, 1, 0, 6)");
        old.setVersion(1);
        old.close();
        // Both old rows must survive the move to 2 and read isPristine 1, whatever their other
        // columns held.
        assertEquals("2 a1 b1", read());
    }
}
