/*
 * Keeps one shared Room database for saved players, built lazily by Companion.getInstance(Context)
 * and held in the volatile static instance field. The builder opens saved_players.db and registers
 * three migrations that carry an older file one step at a time up to schema 6; a version 4 file
 * runs MIGRATION_4_5 and then MIGRATION_5_6. clearInstance drops the cached reference, so the next
 * getInstance call builds a fresh database.
 */
package com.zalnelin.joss.undercover.general.database.players;

import android.content.Context;

import androidx.SavedPlayerDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SavedPlayerDatabase extends RoomDatabase {
    /**
     * Volatile, so a reference written inside the lock in Companion.getInstance is visible to the
     * unlocked null check in other threads.
     */
    public static volatile SavedPlayerDatabase instance;

    public static final void setInstance(SavedPlayerDatabase instance) {
        SavedPlayerDatabase.instance = instance;
    }

    public static final SavedPlayerDatabase getInstance() {
        return instance;
    }

    public static final Migration getMigration3To4() {
        return MIGRATION_3_4;
    }

    public static final Migration getMigration4To5() {
        return MIGRATION_4_5;
    }

    public static final Migration getMigration5To6() {
        return MIGRATION_5_6;
    }

    public abstract SavedPlayerDao playerDao();

    /**
     * Both calls reach the same DAO, since playerDao() returns one cached instance, and
     * clearLastGroup runs before markLastGroup. They are two separate calls, so if the second
     * throws, the first has already taken effect.
     */
    public final void replaceAllUids(List<String> uIds) {
        playerDao().clearLastGroup();
        playerDao().markLastGroup(uIds);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public Companion() {
            super();
        }
        /**
         * Only the first callers take the class lock, and later calls return after the unlocked
         * null check. The builder uses the application context rather than the Context passed in.
         * Every path ends by reading the static field, so the caller gets whatever instance it
         * holds.
         */
        public final SavedPlayerDatabase getInstance(Context c) {
            Intrinsics.checkNotNullParameter(c, "c");
            if (SavedPlayerDatabase.getInstance() == null) {
                synchronized (SavedPlayerDatabase.class) {
                    // Another thread may have built it while this one waited for the lock.
                    if (SavedPlayerDatabase.getInstance() != null) return SavedPlayerDatabase.getInstance();
                    Context context = c.getApplicationContext();
                    RoomDatabase.Builder<SavedPlayerDatabase> builder = Room.databaseBuilder(context, SavedPlayerDatabase.class, "saved_players.db");
                    // Room chains these from the file's stored version up to 6; a file at version
                    // 3 runs all three in turn.
                    builder.addMigrations(SavedPlayerDatabase.getMigration3To4(),
                            SavedPlayerDatabase.getMigration4To5(),
                            SavedPlayerDatabase.getMigration5To6());
                    SavedPlayerDatabase.instance = builder
                            .build();
                }
            }
            return SavedPlayerDatabase.getInstance();
        }
        /**
         * Only nulls the field; the next getInstance(Context) builds and stores a new database.
         */
        public final void clearInstance() {
            SavedPlayerDatabase.setInstance(null);
        }
    }
    /**
     * The marker constructor only delegates to the no-argument one.
     */
    public static final SavedPlayerDatabase.Companion Companion = new SavedPlayerDatabase.Companion(null);
    // Rebuilds the table so that the old totalScore column becomes allTimeScore.
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("CREATE TABLE new_table (uid TEXT NOT NULL, name TEXT NOT NULL, imagePath TEXT NOT NULL, dateAdded INTEGER NOT NULL, allTimeScore INTEGER NOT NULL, gamesPlayed INTEGER NOT NULL, timePlayedInSeconds INTEGER NOT NULL, votesTotal INTEGER NOT NULL, votesCorrect INTEGER NOT NULL, timesEliminated INTEGER NOT NULL, gamesPlayedAsPoet INTEGER NOT NULL, gamesPlayedAsMrWhite INTEGER NOT NULL, gamesPlayedAsCivilian INTEGER NOT NULL, gamesPlayedAsDetective INTEGER NOT NULL, gamesPlayedAsUndercover INTEGER NOT NULL, gamesWonAsPoet INTEGER NOT NULL, gamesWonAsMrWhite INTEGER NOT NULL, gamesWonAsCivilian INTEGER NOT NULL, gamesWonAsDetective INTEGER NOT NULL, gamesWonAsUndercover INTEGER NOT NULL, pointsEarnedAsPoet INTEGER NOT NULL, pointsEarnedAsMrWhite INTEGER NOT NULL, pointsEarnedAsCivilian INTEGER NOT NULL, pointsEarnedAsDetective INTEGER NOT NULL, pointsEarnedAsUndercover INTEGER NOT NULL, PRIMARY KEY(uid))");
            // Columns pair by position, so the fifth selected column, totalScore, fills
            // allTimeScore, and every other column keeps its name. Adding a column to one list but
            // not the other would shift values into the wrong columns.
            database.execSQL("INSERT INTO new_table (uid, name, imagePath, dateAdded, allTimeScore, gamesPlayed, timePlayedInSeconds, votesTotal, votesCorrect, timesEliminated, gamesPlayedAsPoet, gamesPlayedAsMrWhite, gamesPlayedAsCivilian, gamesPlayedAsDetective, gamesPlayedAsUndercover, gamesWonAsPoet, gamesWonAsMrWhite, gamesWonAsCivilian, gamesWonAsDetective, gamesWonAsUndercover, pointsEarnedAsPoet, pointsEarnedAsMrWhite, pointsEarnedAsCivilian, pointsEarnedAsDetective, pointsEarnedAsUndercover)" +
                    "SELECT uid, name, imagePath, dateAdded, totalScore, gamesPlayed, timePlayedInSeconds, votesTotal, votesCorrect, timesEliminated, gamesPlayedAsPoet, gamesPlayedAsMrWhite, gamesPlayedAsCivilian, gamesPlayedAsDetective, gamesPlayedAsUndercover, gamesWonAsPoet, gamesWonAsMrWhite, gamesWonAsCivilian, gamesWonAsDetective, gamesWonAsUndercover, pointsEarnedAsPoet, pointsEarnedAsMrWhite, pointsEarnedAsCivilian, pointsEarnedAsDetective, pointsEarnedAsUndercover FROM savedPlayer");
            // The drop must come before the rename, because the rename cannot take a name still
            // held by the old table.
            database.execSQL("DROP TABLE savedPlayer");
            database.execSQL("ALTER TABLE new_table RENAME TO savedPlayer");
        }
    };
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so
            // every existing row gets 0 in both new counters.
            database.execSQL("ALTER TABLE savedPlayer ADD COLUMN mrWhiteNWrongGuesses INTEGER default 0 NOT NULL");
            database.execSQL("ALTER TABLE savedPlayer ADD COLUMN mrWhiteNCorrectGuesses INTEGER default 0 NOT NULL");
        }
    };
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // As in MIGRATION_4_5, existing rows start at 0 in the new column.
            database.execSQL("ALTER TABLE savedPlayer ADD COLUMN wasInLastGroup INTEGER default 0 NOT NULL");
        }
    };
}
