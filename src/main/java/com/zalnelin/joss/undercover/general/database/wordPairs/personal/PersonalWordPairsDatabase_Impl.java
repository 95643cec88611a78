package com.zalnelin.joss.undercover.general.database.wordPairs.personal;

import androidx.af;
import androidx.bg;
import androidx.cg;
import androidx.gf;
import androidx.lf;
import androidx.m86;
import androidx.n86;
import androidx.uf;
import androidx.xf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PersonalWordPairsDatabase_Impl extends PersonalWordPairsDatabase {
  public volatile m86 _wordPairDao;

  @Override
  public cg a(af config) {
    // The 1 here is the only schema version this file has, since no migration exists for it.
    final lf _openHelper = new lf(config, new lf.a(1) {
      @Override
      public void a(bg _db) {
        // The uid text is the primary key, so each word pair needs a distinct uid. All four
        // columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wordPairsDatabase` (`uid` TEXT NOT NULL, `word1` TEXT NOT NULL, `word2` TEXT NOT NULL, `hasBeenPlayed` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id 42 and INSERT OR REPLACE keep a single row. The hash written here must equal the
        // first hash passed at the end of this constructor call.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69be8e5d1988bfc1b7b7e766301dbd10')");
      }

      @Override
      public void b(bg _db) {
        _db.execSQL("DROP TABLE IF EXISTS `wordPairsDatabase`");
        // The list may be null, and its entries are visited in index order.
        if (PersonalWordPairsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = PersonalWordPairsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            PersonalWordPairsDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(bg _db) {
        if (PersonalWordPairsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = PersonalWordPairsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            PersonalWordPairsDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(bg _db) {
        // The field is assigned before the call and the loop, so both run with it already set.
        PersonalWordPairsDatabase_Impl.this.a = _db;
        PersonalWordPairsDatabase_Impl.this.a(_db);
        if (PersonalWordPairsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = PersonalWordPairsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            PersonalWordPairsDatabase_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(bg _db) {
      }

      @Override
      public void f(bg _db) {
        uf.a(_db);
      }

      @Override
      public lf.b g(bg _db) {
        // Capacity 4 is one slot per column, and only uid has primary-key position 1. This must
        // stay identical to the create statement, or the comparison below fails.
        final HashMap<String, xf.a> _columnsWordPairsDatabase = new HashMap<String, xf.a>(4);
        _columnsWordPairsDatabase.put("uid", new xf.a("uid", "TEXT", true, 1, null, 1));
        _columnsWordPairsDatabase.put("word1", new xf.a("word1", "TEXT", true, 0, null, 1));
        _columnsWordPairsDatabase.put("word2", new xf.a("word2", "TEXT", true, 0, null, 1));
        _columnsWordPairsDatabase.put("hasBeenPlayed", new xf.a("hasBeenPlayed", "INTEGER", true, 0, null, 1));
        final HashSet<xf.b> _foreignKeysWordPairsDatabase = new HashSet<xf.b>(0);
        final HashSet<xf.d> _indicesWordPairsDatabase = new HashSet<xf.d>(0);
        final xf _infoWordPairsDatabase = new xf("wordPairsDatabase", _columnsWordPairsDatabase, _foreignKeysWordPairsDatabase, _indicesWordPairsDatabase);
        final xf _existingWordPairsDatabase = xf.a(_db, "wordPairsDatabase");
        // On a mismatch this returns false with the expected and found layouts in the message.
        if (! _infoWordPairsDatabase.equals(_existingWordPairsDatabase)) {
          return new lf.b(false, "wordPairsDatabase(com.zalnelin.joss.undercover.general.database.wordPairs.personal.PersonalWordPair).\n"
                  + " Expected:\n" + _infoWordPairsDatabase + "\n"
                  + " Found:\n" + _existingWordPairsDatabase);
        }
        return new lf.b(true, null);
      }
    }, "69be8e5d1988bfc1b7b7e766301dbd10", "025afe11b5fa49794ee21ad02b81cb34");
    final cg.b.a _sqliteConfigBuilder = cg.b.a(config.b);
    _sqliteConfigBuilder.a(config.c);
    _sqliteConfigBuilder.a(_openHelper);
    final cg.b _sqliteConfig = _sqliteConfigBuilder.a();
    final cg _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public gf d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new gf(this, _shadowTablesMap, _viewTables, "wordPairsDatabase");
  }

  @Override
  public m86 getWordPairDao() {
    // The volatile field lets this unlocked read see a fully built object. The locked re-check
    // ensures only one n86 is ever created.
    if (_wordPairDao != null) {
      return _wordPairDao;
    } else {
      synchronized(this) {
        if(_wordPairDao == null) {
          _wordPairDao = new n86(this);
        }
        return _wordPairDao;
      }
    }
  }
}
