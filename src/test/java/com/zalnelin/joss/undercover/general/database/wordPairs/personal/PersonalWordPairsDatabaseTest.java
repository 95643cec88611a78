/*
 * Opens the personal word-pair database from nothing and checks two things: it is created at
 * version 1, and a row written with raw SQL comes back intact through the DAO.
 */
package com.zalnelin.joss.undercover.general.database.wordPairs.personal;

import static com.zalnelin.joss.undercover.TestSupport.context;
import static org.junit.Assert.assertEquals;

import com.zalnelin.joss.undercover.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class PersonalWordPairsDatabaseTest {
    @Before
    @After
    public void reset() {
        TestSupport.resetDatabases();
    }

    @Test
    public void freshFileIsCreatedAtVersion1AndTheDaoListsItsPairs() throws Exception {
        PersonalWordPairsDatabase db = PersonalWordPairsDatabase.Companion.getInstance(context());
        // The version check, the insert and the DAO read all run on one worker thread, because
        // Room refuses queries on the main thread by default. An assertion failing inside surfaces
        // through get().
        List<PersonalWordPair> pairs = Executors.newSingleThreadExecutor().submit(() -> {
            assertEquals(1, db.getOpenHelper().getWritableDatabase().getVersion());
            // The VALUES are positional, so they must follow the table's column order: uid, word1,
            // word2, then 1 for hasBeenPlayed, which the DAO must read back as true.
            db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO wordPairsDatabase VALUES (?, ?, ?, ?)", new Object[]{"u", "cat", "dog", 1});
            return db.getWordPairDao().getAll();
        }).get();
        assertEquals(1, pairs.size());
        assertEquals("u cat dog true", pairs.get(0).uid + " " + pairs.get(0).word1 + " " + pairs.get(0).word2 + " " + pairs.get(0).hasBeenPlayed);
    }
}
