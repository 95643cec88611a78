/*
 * Supplies the concrete Room setup for the database behind getMilkshakeDao. It builds the open
 * helper whose delegate creates, validates and reports on the single milkshake table at schema
 * version 2, registers that table with an invalidation tracker, and hands out one lazily built
 * DAO. Room calls createOpenHelper and createInvalidationTracker while the database is being
 * built. Later, onOpen stores the live connection and starts the tracker before any user callbacks
 * run.
 */
package com.zalnelin.joss.undercover.general.database.wordPairs.official;

import androidx.OfficialWordPairDao;
import androidx.OfficialWordPairDao_Impl;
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
public final class OfficialWordPairsDatabase_Impl extends OfficialWordPairsDatabase {
  public volatile OfficialWordPairDao _milkshakeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 here must agree with the target of migration1To2; a stored version 1 file is
    // upgraded by that migration and then checked by onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `milkshake` (`uid` TEXT NOT NULL, `color` TEXT NOT NULL, `ingredient` INTEGER NOT NULL, `brand` INTEGER NOT NULL, `isShaken` INTEGER NOT NULL, `isFresh` INTEGER NOT NULL, `flavor` INTEGER NOT NULL, `isPristine` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity string written here is the same first string passed to RoomOpenHelper
        // below, so a change to one needs the same change to the other.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48de15e689a9e1a8d68a3e1edb98189e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `milkshake`");
        // Listeners hear of the destructive reset only after the table has been dropped.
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
        // mDatabase is set first so the invalidation tracker and any callbacks work against the
        // connection that has just opened.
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
        // Builds the expected shape of milkshake so it can be compared with what TableInfo.read
        // finds on disk. In each Column, true marks NOT NULL and the fourth argument is the
        // primary-key position: uid gets 1 and every other column gets 0, matching PRIMARY
        // KEY(uid) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsMilkshake = new HashMap<String, TableInfo.Column>(8);
        _columnsMilkshake.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsMilkshake.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsMilkshake.put("ingredient", new TableInfo.Column("ingredient", "INTEGER", true, 0, null, 1));
        _columnsMilkshake.put("brand", new TableInfo.Column("brand", "INTEGER", true, 0, null, 1));
        _columnsMilkshake.put("isShaken", new TableInfo.Column("isShaken", "INTEGER", true, 0, null, 1));
        _columnsMilkshake.put("isFresh", new TableInfo.Column("isFresh", "INTEGER", true, 0, null, 1));
        _columnsMilkshake.put("flavor", new TableInfo.Column("flavor", "INTEGER", true, 0, null, 1));
        _columnsMilkshake.put("isPristine", new TableInfo.Column("isPristine", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMilkshake = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMilkshake = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMilkshake = new TableInfo("milkshake", _columnsMilkshake, _foreignKeysMilkshake, _indicesMilkshake);
        final TableInfo _existingMilkshake = TableInfo.read(_db, "milkshake");
        // Any difference, such as a missing isPristine column, returns false with both shapes in
        // the message, and Room then refuses to open the database.
        if (! _infoMilkshake.equals(_existingMilkshake)) {
          return new RoomOpenHelper.ValidationResult(false, "milkshake(com.zalnelin.joss.undercover.general.database.wordPairs.official.OfficialWordPair).\n"
                  + " Expected:\n" + _infoMilkshake + "\n"
                  + " Found:\n" + _existingMilkshake);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "48de15e689a9e1a8d68a3e1edb98189e", "bc5a9f07a02b21a34a3800bae967b7e5");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The file name comes from config, which carries the name given to Room.databaseBuilder.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only milkshake is watched, with no shadow or view tables, so observers are notified just for
    // writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "milkshake");
  }

  @Override
  public void clearAllTables() {
    // Clearing every table is not supported and always throws.
    throw new UnsupportedOperationException("No caller clears all tables");
  }

  @Override
  public OfficialWordPairDao getMilkshakeDao() {
    // The volatile field lets this unlocked read see a fully built object. The locked re-check
    // ensures only one OfficialWordPairDao_Impl is ever created.
    if (_milkshakeDao != null) {
      return _milkshakeDao;
    } else {
      synchronized(this) {
        if(_milkshakeDao == null) {
          _milkshakeDao = new OfficialWordPairDao_Impl(this);
        }
        return _milkshakeDao;
      }
    }
  }
}
