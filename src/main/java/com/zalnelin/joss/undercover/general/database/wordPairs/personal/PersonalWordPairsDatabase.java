/*
 * Holds one process-wide Room database in "personal_word_pairs.db" at schema version 1, built
 * lazily by Companion.getInstance with no migrations registered. clearInstance only drops the
 * shared reference, so the following getInstance call builds a new database object.
 */
package com.zalnelin.joss.undercover.general.database.wordPairs.personal;

import android.content.Context;

import androidx.PersonalWordPairDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class PersonalWordPairsDatabase extends RoomDatabase {

    public static volatile PersonalWordPairsDatabase instance;

    public static final Companion Companion = new Companion();

    public abstract PersonalWordPairDao getWordPairDao();

    public static final class Companion {

        public Companion() {
        }

        public final PersonalWordPairsDatabase getInstance(Context context) {

            if (instance == null) {
                // Locks on the database class
                synchronized (PersonalWordPairsDatabase.class) {
                    // Another thread may have built it while this one waited for the lock.
                    if (instance != null) return instance;

                    // The application context is used so the database does not keep the caller's
                    // context, such as an Activity, reachable.
                    instance = Room.databaseBuilder(context.getApplicationContext(), PersonalWordPairsDatabase.class, "personal_word_pairs.db")
                            .build();
                }
            }

            return instance;
        }

        public final void clearInstance() {
            instance = null;
        }
    }
}
