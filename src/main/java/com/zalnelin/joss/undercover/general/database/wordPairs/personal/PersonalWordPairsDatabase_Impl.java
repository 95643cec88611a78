/*
 * Supplies the concrete Room setup for the personal word-pair database behind getWordPairDao. It
 * builds the open helper whose delegate creates and validates the single wordPairsDatabase table
 * at schema version 1, registers that table with an invalidation tracker, and hands out one lazily
 * built DAO. Room calls createOpenHelper and createInvalidationTracker while the database is being
 * built. Later, onOpen records the connection and starts the tracker before user callbacks run.
 */
package com.zalnelin.joss.undercover.general.database.wordPairs.personal;

import androidx.PersonalWordPairDao;
import androidx.PersonalWordPairDao_Impl;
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

@SuppressWarnings("unchecked")
public final class PersonalWordPairsDatabase_Impl extends PersonalWordPairsDatabase {
  public volatile PersonalWordPairDao _wordPairDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 fits the builder in PersonalWordPairsDatabase, which registers no migrations.
    final SupportSQLiteOpenHelper.Callback _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wordPairsDatabase` (`uid` TEXT NOT NULL, `word1` TEXT NOT NULL, `word2` TEXT NOT NULL, `hasBeenPlayed` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity string written here is the same first string passed to RoomOpenHelper
        // below, so a change to one needs the same change to the other.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69be8e5d1988bfc1b7b7e766301dbd10')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Listeners are told of the destructive reset only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `wordPairsDatabase`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker starts and before callbacks run, so both see
        // the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes leftover full-text sync triggers after a migration; this schema declares no
        // full-text tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the four expected columns: word1 and word2 as TEXT NOT NULL, hasBeenPlayed as
        // INTEGER NOT NULL, and uid as TEXT NOT NULL at primary-key position 1, while the others
        // sit at 0, matching PRIMARY KEY(uid) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsWordPairsDatabase = new HashMap<String, TableInfo.Column>(4);
        _columnsWordPairsDatabase.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsWordPairsDatabase.put("word1", new TableInfo.Column("word1", "TEXT", true, 0, null, 1));
        _columnsWordPairsDatabase.put("word2", new TableInfo.Column("word2", "TEXT", true, 0, null, 1));
        _columnsWordPairsDatabase.put("hasBeenPlayed", new TableInfo.Column("hasBeenPlayed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordPairsDatabase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordPairsDatabase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordPairsDatabase = new TableInfo("wordPairsDatabase", _columnsWordPairsDatabase, _foreignKeysWordPairsDatabase, _indicesWordPairsDatabase);
        final TableInfo _existingWordPairsDatabase = TableInfo.read(_db, "wordPairsDatabase");
        // A table on disk that lacks a column or differs in type or nullability fails here, and
        // the message carries both the expected and the found shapes.
        if (! _infoWordPairsDatabase.equals(_existingWordPairsDatabase)) {
          return new RoomOpenHelper.ValidationResult(false, "wordPairsDatabase(com.zalnelin.joss.undercover.general.database.wordPairs.personal.PersonalWordPair).\n"
                  + " Expected:\n" + _infoWordPairsDatabase + "\n"
                  + " Found:\n" + _existingWordPairsDatabase);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "69be8e5d1988bfc1b7b7e766301dbd10", "025afe11b5fa49794ee21ad02b81cb34");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The file name comes from config, which carries "personal_word_pairs.db" from
    // Room.databaseBuilder.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only wordPairsDatabase is watched, with no shadow or view tables, so observers react to
    // writes on that table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wordPairsDatabase");
  }

  @Override
  public void clearAllTables() {
    // Clearing every table is not supported and always throws.
    throw new UnsupportedOperationException("No caller clears all tables");
  }

  @Override
  public PersonalWordPairDao getWordPairDao() {
    // The volatile field lets this unlocked read see a fully built object. The locked re-check
    // ensures only one PersonalWordPairDao_Impl is ever created.
    if (_wordPairDao != null) {
      return _wordPairDao;
    } else {
      synchronized(this) {
        if(_wordPairDao == null) {
          _wordPairDao = new PersonalWordPairDao_Impl(this);
        }
        return _wordPairDao;
      }
    }
  }
}
