package com.zalnelin.joss.undercover.general.database.wordPairs.official;

import androidx.af;
import androidx.bg;
import androidx.cg;
import androidx.gf;
import androidx.j86;
import androidx.k86;
import androidx.lf;
import androidx.uf;
import androidx.xf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class OfficialWordPairsDatabase_Impl extends OfficialWordPairsDatabase {
  public volatile j86 _milkshakeDao;

  @Override
  public cg a(af config) {
    // The 2 here matches the target version of migration1To2 and must move with it.
    final lf _openHelper = new lf(config, new lf.a(2) {
      @Override
      public void a(bg _db) {
        // Builds the same eight columns that migration1To2 gives a version-1 table, so fresh and
        // upgraded files compare equal at the check below. Change both together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `milkshake` (`uid` TEXT NOT NULL, `color` TEXT NOT NULL, `ingredient` INTEGER NOT NULL, `brand` INTEGER NOT NULL, `isShaken` INTEGER NOT NULL, `isFresh` INTEGER NOT NULL, `flavor` INTEGER NOT NULL, `isPristine` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id 42 and INSERT OR REPLACE keep a single row. The hash written here must equal the
        // first hash passed at the end of this constructor call.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48de15e689a9e1a8d68a3e1edb98189e')");
      }

      @Override
      public void b(bg _db) {
        _db.execSQL("DROP TABLE IF EXISTS `milkshake`");
        // The list may be null, and its entries are visited in index order.
        if (OfficialWordPairsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = OfficialWordPairsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            OfficialWordPairsDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(bg _db) {
        if (OfficialWordPairsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = OfficialWordPairsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            OfficialWordPairsDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(bg _db) {
        // The field is assigned before the call and the loop, so both run with it already set.
        OfficialWordPairsDatabase_Impl.this.a = _db;
        OfficialWordPairsDatabase_Impl.this.a(_db);
        if (OfficialWordPairsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = OfficialWordPairsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            OfficialWordPairsDatabase_Impl.this.g.get(_i).c(_db);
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
        // Capacity 8 is one slot per column. uid carries primary-key position 1 and the rest 0,
        // mirroring PRIMARY KEY(`uid`). Any column change in the create statement must also be
        // made here, or the comparison below fails.
        final HashMap<String, xf.a> _columnsMilkshake = new HashMap<String, xf.a>(8);
        _columnsMilkshake.put("uid", new xf.a("uid", "TEXT", true, 1, null, 1));
        _columnsMilkshake.put("color", new xf.a("color", "TEXT", true, 0, null, 1));
        _columnsMilkshake.put("ingredient", new xf.a("ingredient", "INTEGER", true, 0, null, 1));
        _columnsMilkshake.put("brand", new xf.a("brand", "INTEGER", true, 0, null, 1));
        _columnsMilkshake.put("isShaken", new xf.a("isShaken", "INTEGER", true, 0, null, 1));
        _columnsMilkshake.put("isFresh", new xf.a("isFresh", "INTEGER", true, 0, null, 1));
        _columnsMilkshake.put("flavor", new xf.a("flavor", "INTEGER", true, 0, null, 1));
        _columnsMilkshake.put("isPristine", new xf.a("isPristine", "INTEGER", true, 0, null, 1));
        final HashSet<xf.b> _foreignKeysMilkshake = new HashSet<xf.b>(0);
        final HashSet<xf.d> _indicesMilkshake = new HashSet<xf.d>(0);
        final xf _infoMilkshake = new xf("milkshake", _columnsMilkshake, _foreignKeysMilkshake, _indicesMilkshake);
        final xf _existingMilkshake = xf.a(_db, "milkshake");
        // On a mismatch this returns false with the table and entity names followed by the
        // expected and found layouts, so the error shows which columns differ.
        if (! _infoMilkshake.equals(_existingMilkshake)) {
          return new lf.b(false, "milkshake(com.zalnelin.joss.undercover.general.database.wordPairs.official.OfficialWordPair).\n"
                  + " Expected:\n" + _infoMilkshake + "\n"
                  + " Found:\n" + _existingMilkshake);
        }
        return new lf.b(true, null);
      }
    }, "48de15e689a9e1a8d68a3e1edb98189e", "bc5a9f07a02b21a34a3800bae967b7e5");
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
    // Only the milkshake table is listed, with no shadow tables or views.
    return new gf(this, _shadowTablesMap, _viewTables, "milkshake");
  }

  @Override
  public j86 getMilkshakeDao() {
    // The volatile field lets this unlocked read see a fully built object. The locked re-check
    // ensures only one k86 is ever created.
    if (_milkshakeDao != null) {
      return _milkshakeDao;
    } else {
      synchronized(this) {
        if(_milkshakeDao == null) {
          _milkshakeDao = new k86(this);
        }
        return _milkshakeDao;
      }
    }
  }
}
