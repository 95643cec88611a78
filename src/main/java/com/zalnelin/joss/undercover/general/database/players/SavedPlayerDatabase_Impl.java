/*
 * Supplies the Room machinery behind SavedPlayerDatabase: how its file is opened, created, checked
 * and watched. createOpenHelper wraps a RoomOpenHelper whose delegate, at version 6, creates the
 * schema on a new file. The delegate also forwards create, open and destructive-migration events
 * to any registered callbacks and compares the table on disk with the expected one, column by
 * column. createInvalidationTracker names savedPlayer as the only observed table, and playerDao()
 * lazily builds one DAO shared by all callers.
 */
package com.zalnelin.joss.undercover.general.database.players;

import androidx.SavedPlayerDao;
import androidx.SavedPlayerDao_Impl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SavedPlayerDatabase_Impl extends SavedPlayerDatabase {
    /**
     * Assigned only inside the lock in playerDao(). It is volatile so the unlocked read there sees
     * the assigned DAO.
     */
    public volatile SavedPlayerDao _playerDao;
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares 6 with the version stored in the file to choose between createAllTables,
        // the registered migrations, or neither. The first hash passed after this delegate is the
        // same string that createAllTables writes, and on open Room checks the stored row against
        // it.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Full schema for a fresh file. It must list the same 28 columns as the check in
                // onValidateSchema() and produce the same table that MIGRATION_3_4 through
                // MIGRATION_5_6 produce.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `savedPlayer` (`uid` TEXT NOT NULL, `name` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `dateAdded` INTEGER NOT NULL, `allTimeScore` INTEGER NOT NULL, `gamesPlayed` INTEGER NOT NULL, `timePlayedInSeconds` INTEGER NOT NULL, `votesTotal` INTEGER NOT NULL, `votesCorrect` INTEGER NOT NULL, `timesEliminated` INTEGER NOT NULL, `gamesPlayedAsPoet` INTEGER NOT NULL, `gamesPlayedAsMrWhite` INTEGER NOT NULL, `gamesPlayedAsCivilian` INTEGER NOT NULL, `gamesPlayedAsDetective` INTEGER NOT NULL, `gamesPlayedAsUndercover` INTEGER NOT NULL, `gamesWonAsPoet` INTEGER NOT NULL, `gamesWonAsMrWhite` INTEGER NOT NULL, `gamesWonAsCivilian` INTEGER NOT NULL, `gamesWonAsDetective` INTEGER NOT NULL, `gamesWonAsUndercover` INTEGER NOT NULL, `pointsEarnedAsPoet` INTEGER NOT NULL, `pointsEarnedAsMrWhite` INTEGER NOT NULL, `pointsEarnedAsCivilian` INTEGER NOT NULL, `pointsEarnedAsDetective` INTEGER NOT NULL, `pointsEarnedAsUndercover` INTEGER NOT NULL, `mrWhiteNWrongGuesses` INTEGER NOT NULL, `mrWhiteNCorrectGuesses` INTEGER NOT NULL, `wasInLastGroup` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                // room_master_table holds one row, id 42, whose identity_hash Room reads on open
                // to confirm that the file matches this schema. INSERT OR REPLACE keeps it to a
                // single row if it is ever written again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d7316baedbc5bc991259456d1f69794')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the data table, then gives each registered callback the same handle
                // through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `savedPlayer`");
                // mCallbacks may be null, and the loop is then skipped; the same guard appears in
                // onCreate and onOpen.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Called after createAllTables on a new file, and forwards to each registered
                // callback in list order.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before any callback's onOpen
                // runs, so callbacks receive a database that is already wired in.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Runs after migrations and removes FTS sync triggers, none of which
                // createAllTables defines.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of savedPlayer, one entry per column, 28 in all. Each
                // Column gives the name, declared type, not-null flag, primary-key position,
                // default value and where the definition came from. Only uid has position 1, which
                // makes it the sole primary key, and no column expects a default.
                final HashMap<String, TableInfo.Column> _columnsSavedPlayer = new HashMap<String, TableInfo.Column>(28);
                _columnsSavedPlayer.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
                _columnsSavedPlayer.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSavedPlayer.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, 1));
                _columnsSavedPlayer.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("allTimeScore", new TableInfo.Column("allTimeScore", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayed", new TableInfo.Column("gamesPlayed", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("timePlayedInSeconds", new TableInfo.Column("timePlayedInSeconds", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("votesTotal", new TableInfo.Column("votesTotal", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("votesCorrect", new TableInfo.Column("votesCorrect", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("timesEliminated", new TableInfo.Column("timesEliminated", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayedAsPoet", new TableInfo.Column("gamesPlayedAsPoet", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayedAsMrWhite", new TableInfo.Column("gamesPlayedAsMrWhite", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayedAsCivilian", new TableInfo.Column("gamesPlayedAsCivilian", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayedAsDetective", new TableInfo.Column("gamesPlayedAsDetective", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayedAsUndercover", new TableInfo.Column("gamesPlayedAsUndercover", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesWonAsPoet", new TableInfo.Column("gamesWonAsPoet", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesWonAsMrWhite", new TableInfo.Column("gamesWonAsMrWhite", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesWonAsCivilian", new TableInfo.Column("gamesWonAsCivilian", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesWonAsDetective", new TableInfo.Column("gamesWonAsDetective", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesWonAsUndercover", new TableInfo.Column("gamesWonAsUndercover", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("pointsEarnedAsPoet", new TableInfo.Column("pointsEarnedAsPoet", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("pointsEarnedAsMrWhite", new TableInfo.Column("pointsEarnedAsMrWhite", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("pointsEarnedAsCivilian", new TableInfo.Column("pointsEarnedAsCivilian", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("pointsEarnedAsDetective", new TableInfo.Column("pointsEarnedAsDetective", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("pointsEarnedAsUndercover", new TableInfo.Column("pointsEarnedAsUndercover", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("mrWhiteNWrongGuesses", new TableInfo.Column("mrWhiteNWrongGuesses", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("mrWhiteNCorrectGuesses", new TableInfo.Column("mrWhiteNCorrectGuesses", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("wasInLastGroup", new TableInfo.Column("wasInLastGroup", "INTEGER", true, 0, null, 1));
                // Both sets are empty, so a foreign key or index present on the real table would
                // also make the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSavedPlayer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSavedPlayer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSavedPlayer = new TableInfo("savedPlayer", _columnsSavedPlayer, _foreignKeysSavedPlayer, _indicesSavedPlayer);
                // Reads the live table's columns, keys and indices from the file. For example, if
                // a migration left out wasInLastGroup, the read table has 27 columns instead of
                // 28, equals returns false, and the result carries both descriptions for the
                // error.
                final TableInfo _existingSavedPlayer = TableInfo.read(_db, "savedPlayer");
                if (!_infoSavedPlayer.equals(_existingSavedPlayer)) {
                    return new RoomOpenHelper.ValidationResult(false, "savedPlayer(com.zalnelin.joss.undercover.general.database.players.SavedPlayer).\n"
                            + " Expected:\n" + _infoSavedPlayer + "\n"
                            + " Found:\n" + _existingSavedPlayer);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9d7316baedbc5bc991259456d1f69794", "8f0924a06456caa7feb276c33dbf99bf");
        // The helper receives the configured file name and the callback above, and the factory
        // from the configuration builds it; the callback runs when the helper opens the file.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, with no shadow tables and no views, so the tracker watches only
        // savedPlayer itself.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "savedPlayer");
    }

    @Override
    public void clearAllTables() {
        // Any call ends in an exception, and no rows are deleted.
        throw new UnsupportedOperationException("No caller clears all tables");
    }

    @Override
    public SavedPlayerDao playerDao() {
        // Double-checked creation. The unlocked read skips locking once the field is set, and the
        // second check inside the lock stops racing threads from each creating a SavedPlayerDao_Impl.
        if (_playerDao != null) {
            return _playerDao;
        } else {
            synchronized(this) {
                if(_playerDao == null) {
                    _playerDao = new SavedPlayerDao_Impl(this);
                }
                return _playerDao;
            }
        }
    }
}
