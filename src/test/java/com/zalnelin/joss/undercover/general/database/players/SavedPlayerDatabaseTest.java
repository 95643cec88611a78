/*
 * Exercises the Room-backed saved-player database against real SQLite files. It covers fresh
 * creation, migration from a hand-written version 3 file, the group marking done by
 * replaceAllUids, plain DAO work, and the refusal of files whose schema Room cannot confirm. Every
 * query runs through off on a worker thread, because Room refuses main-thread database access
 * unless configured to allow it. The databases are reset before and after each test, so no file or
 * cached instance carries over.
 */
package com.zalnelin.joss.undercover.general.database.players;

import static com.zalnelin.joss.undercover.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.SavedPlayer;
import androidx.SavedPlayerDao;

import com.zalnelin.joss.undercover.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SavedPlayerDatabaseTest {
    @Before
    @After
    public void reset() {
        TestSupport.resetDatabases();
    }

    private static <T> T off(Callable<T> work) throws Exception {
        // get() waits for the work and rethrows any failure wrapped in ExecutionException, which
        // schemaMismatchIsRefusedByRoom unwraps.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static String column(String sql) throws Exception {
        return off(() -> {
            try (Cursor c = SavedPlayerDatabase.Companion.getInstance(context()).query(sql, null)) {
                StringBuilder s = new StringBuilder();
                while (c.moveToNext()) for (int i = 0; i < c.getColumnCount(); i++) s.append(c.getString(i)).append(' ');
                return s.toString().trim();
            }
        });
    }

    /** A file written without Room: savedPlayer with the fifth column named so, the version and a hash (if any). */
    private static SQLiteDatabase oldFile(String score, int version, String hash) {
        // The table has 5 leading columns, 6 counters and 15 per-role counters (3 kinds × 5
        // roles), 26 in all, and the fifth column takes the caller's name.
        StringBuilder table = new StringBuilder("CREATE TABLE savedPlayer (uid TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, imagePath TEXT NOT NULL, dateAdded INTEGER NOT NULL, " + score + " INTEGER NOT NULL");
        for (String c : "gamesPlayed timePlayedInSeconds votesTotal votesCorrect timesEliminated".split(" ")) table.append(", ").append(c).append(" INTEGER NOT NULL DEFAULT 0");
        for (String c : "gamesPlayedAs gamesWonAs pointsEarnedAs".split(" "))
            for (String r : "Poet MrWhite Civilian Detective Undercover".split(" ")) table.append(", ").append(c).append(r).append(" INTEGER NOT NULL DEFAULT 0");
        // The file goes at the saved_players.db path, so the next getInstance meets this file
        // instead of creating one.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context().getDatabasePath("saved_players.db"), null);
        db.execSQL(table + ")");
        // Room compares this version with its own to choose migrations; when a hash is given,
        // room_master_table supplies the identity hash Room checks.
        db.setVersion(version);
        if (hash != null) {
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT INTO room_master_table VALUES (42, ?)", new Object[]{hash});
        }
        return db;
    }

    private static SavedPlayer player(String uid) {
        SavedPlayer p = new SavedPlayer();
        p.setUid(uid);
        p.setName(uid);
        return p;
    }

    @Test
    public void freshInstallIsCreatedAtVersion6WithAllColumnsAndKeptUntilCleared() throws Exception {
        SavedPlayerDatabase db = SavedPlayerDatabase.Companion.getInstance(context());
        // getInstance hands back one shared instance until clearInstance drops it.
        assertSame(db, SavedPlayerDatabase.Companion.getInstance(context()));
        assertEquals("6", column("PRAGMA user_version"));
        // Twenty-eight column names from table_info show that the full current schema was created.
        assertEquals(28, column("SELECT name FROM pragma_table_info('savedPlayer')").split(" ").length);
        SavedPlayerDatabase.Companion.clearInstance();
        assertNotSame(db, SavedPlayerDatabase.Companion.getInstance(context()));
        db.close();
    }

    @Test
    public void version3FileIsMigratedTo6KeepingRows() throws Exception {
        SQLiteDatabase old = oldFile("totalScore", 3, "the old hash, which Room rewrites");
        old.execSQL("INSERT INTO savedPlayer (uid, name, imagePath, dateAdded, totalScore) VALUES ('a', 'Ann', '', 1, 7), ('b', 'Bob', '', 2, 4)");
        old.close();
        // Both rows survive: each old totalScore lands in allTimeScore (Ann 7, Bob 4), and the two
        // guess counters and wasInLastGroup read 0.
        assertEquals("Ann 7 0 0 0 Bob 4 0 0 0", column("SELECT name, allTimeScore, mrWhiteNWrongGuesses, mrWhiteNCorrectGuesses, wasInLastGroup FROM savedPlayer ORDER BY uid"));
    }

    @Test
    public void replaceAllUidsMarksExactlyTheLastGroup() throws Exception {
        SavedPlayerDatabase db = SavedPlayerDatabase.Companion.getInstance(context());
        off(() -> {
            for (String uid : "a b c".split(" ")) db.playerDao().insert(player(uid));
            // Each call marks exactly the listed uids and clears the rest, so after a,b and then
            // b,c only b and c are 1 and a is back to 0.
            db.replaceAllUids(Arrays.asList("a", "b"));
            db.replaceAllUids(Arrays.asList("b", "c"));
            return null;
        });
        assertEquals("a 0 b 1 c 1", column("SELECT uid, wasInLastGroup FROM savedPlayer ORDER BY uid"));
    }

    @Test
    public void daoInsertsUpdatesListsAndDeletes() throws Exception {
        SavedPlayerDao dao = SavedPlayerDatabase.Companion.getInstance(context()).playerDao();
        SavedPlayer a = player("a");
        List<SavedPlayer> all = off(() -> {
            dao.insert(a);
            dao.insert(player("b"));
            a.setAllTimeScore(5);
            a.setName("Ann");
            dao.update(a);
            // Delete matches by primary key, so a new object with uid b removes the stored b.
            dao.delete(player("b"));
            return dao.getAll();
        });
        // One row remains, with the updated name and score and the same dateAdded the object
        // already had.
        assertEquals("1 Ann 5 " + a.getDateAdded(), all.size() + " " + all.get(0).getName() + " " + all.get(0).getAllTimeScore() + " " + all.get(0).getDateAdded());
        assertEquals(0, (int) off(() -> {
            dao.deleteAll();
            return dao.getAll().size();
        }));
    }

    @Test
    public void schemaMismatchIsRefusedByRoom() throws Exception {
        for (String hash : new String[]{null, "wrong"}) {
            // At version 6 no migration runs, so Room validates the file: with no identity table
            // it reports an invalid schema, and with a wrong hash it fails the integrity check.
            oldFile("allTimeScore", 6, hash).close();
            try {
                column("SELECT name FROM savedPlayer");
                throw new AssertionError("opened " + hash);
            } catch (ExecutionException e) {
                assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains(hash == null ? "invalid schema" : "verify the data integrity"));
            }
            // Resetting between passes lets the second pass build its file anew.
            reset();
        }
    }
}
