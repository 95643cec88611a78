/*
 * Reads the personal word pairs from the database with a hand-written query and turns each row
 * into a PersonalWordPair.
 */
package androidx;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.zalnelin.joss.undercover.general.database.wordPairs.personal.PersonalWordPair;

import java.util.ArrayList;
import java.util.List;

/** The personal word pairs' DAO on its database. */
public final class PersonalWordPairDao_Impl implements PersonalWordPairDao {
    private final RoomDatabase database;

    public PersonalWordPairDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<PersonalWordPair> getAll() {
        List<PersonalWordPair> pairs = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT uid, word1, word2, hasBeenPlayed FROM wordPairsDatabase", null)) {
            // Columns are read by their position in the SELECT, and any non-zero hasBeenPlayed
            // counts as true. An empty table gives an empty list, and the cursor is closed even if
            // a read throws.
            while (cursor.moveToNext()) {
                pairs.add(new PersonalWordPair(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) != 0));
            }
        }
        return pairs;
    }
}
