/*
 * Holds one process-wide Room database stored in "slowpoke.db", created lazily through
 * Companion.getInstance and upgraded from schema version 1 to 2 by the single registered
 * migration. The static instance field is shared by all callers, and clearInstance only drops that
 * reference, so the next getInstance call builds a fresh database object.
 */
package com.zalnelin.joss.undercover.general.database.wordPairs.official;

import android.content.Context;

import androidx.OfficialWordPairDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class OfficialWordPairsDatabase extends RoomDatabase {

    public static volatile OfficialWordPairsDatabase instance;

    public static final Companion Companion = new Companion();

    /**
     * Adds isPristine with default 1, so every row that existed under version 1 reads as 1 after
     * the upgrade; the default is what lets NOT NULL apply to those existing rows.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE milkshake ADD COLUMN isPristine INTEGER default 1 NOT NULL");
        }
    };

    public abstract OfficialWordPairDao getMilkshakeDao();

    public static final class Companion {

        public Companion() {
        }

        public final OfficialWordPairsDatabase getInstance(Context context) {

            if (instance == null) {
                // Locks on the database class
                synchronized (OfficialWordPairsDatabase.class) {
                    // Another thread may have built it while this one waited for the lock.
                    if (instance != null) return instance;

                    RoomDatabase.Builder<OfficialWordPairsDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), OfficialWordPairsDatabase.class, "slowpoke.db");
                    builder.addMigrations(migration1To2);
                    instance = builder.build();
                }
            }

            return instance;
        }

        public final void clearInstance() {
            instance = null;
        }
    }
}
