package com.zalnelin.joss.undercover.general.database.players;

import androidx.af;
import androidx.bg;
import androidx.cg;
import androidx.f86;
import androidx.g86;
import androidx.gf;
import androidx.lf;
import androidx.uf;
import androidx.xf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database for the single savedPlayer table. The schema text, the column check and the hash
 * strings below must all agree with one another.
 */
public final class SavedPlayerDatabase_Impl extends SavedPlayerDatabase {
    /**
     * volatile, so a thread that reads it outside the lock sees a fully built dao.
     */
    public volatile f86 _playerDao;
    @Override
    public cg a(af config) {
        // 6 equals the second number of MIGRATION_5_6, the last step defined in the parent class.
        lf _openCallback = new lf(config, new lf.a(6) {
            @Override
            public void a(bg _db) {
                // Full schema for a fresh file. It must list the same 28 columns as the check in
                // g() and produce the same table that MIGRATION_3_4 through MIGRATION_5_6 produce.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `savedPlayer` (`uid` TEXT NOT NULL, `name` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `dateAdded` INTEGER NOT NULL, `allTimeScore` INTEGER NOT NULL, `gamesPlayed` INTEGER NOT NULL, `timePlayedInSeconds` INTEGER NOT NULL, `votesTotal` INTEGER NOT NULL, `votesCorrect` INTEGER NOT NULL, `timesEliminated` INTEGER NOT NULL, `gamesPlayedAsPoet` INTEGER NOT NULL, `gamesPlayedAsMrWhite` INTEGER NOT NULL, `gamesPlayedAsCivilian` INTEGER NOT NULL, `gamesPlayedAsDetective` INTEGER NOT NULL, `gamesPlayedAsUndercover` INTEGER NOT NULL, `gamesWonAsPoet` INTEGER NOT NULL, `gamesWonAsMrWhite` INTEGER NOT NULL, `gamesWonAsCivilian` INTEGER NOT NULL, `gamesWonAsDetective` INTEGER NOT NULL, `gamesWonAsUndercover` INTEGER NOT NULL, `pointsEarnedAsPoet` INTEGER NOT NULL, `pointsEarnedAsMrWhite` INTEGER NOT NULL, `pointsEarnedAsCivilian` INTEGER NOT NULL, `pointsEarnedAsDetective` INTEGER NOT NULL, `pointsEarnedAsUndercover` INTEGER NOT NULL, `mrWhiteNWrongGuesses` INTEGER NOT NULL, `mrWhiteNCorrectGuesses` INTEGER NOT NULL, `wasInLastGroup` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal is identical to the first string passed after the callback below,
                // so change both together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d7316baedbc5bc991259456d1f69794')");
            }

            @Override
            public void b(bg _db) {
                _db.execSQL("DROP TABLE IF EXISTS `savedPlayer`");
                // g may be null, and the loop is then skipped; the same guard appears in c and d.
                if (SavedPlayerDatabase_Impl.this.g != null) {
                    int _size = SavedPlayerDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SavedPlayerDatabase_Impl.this.g.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void c(bg _db) {
                if (SavedPlayerDatabase_Impl.this.g != null) {
                    int _size = SavedPlayerDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SavedPlayerDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(bg _db) {
                // The field is assigned first, so it already holds this handle while the calls
                // below run.
                SavedPlayerDatabase_Impl.this.a = _db;
                SavedPlayerDatabase_Impl.this.a(_db);
                if (SavedPlayerDatabase_Impl.this.g != null) {
                    int _size = SavedPlayerDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SavedPlayerDatabase_Impl.this.g.get(_i).c(_db);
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
                // A capacity of 28 equals the number of columns put below.
                final HashMap<String, xf.a> _columnsSavedPlayer = new HashMap<String, xf.a>(28);
                // Only uid has 1 in the fourth argument, in line with PRIMARY KEY(uid); every
                // other column has 0.
                _columnsSavedPlayer.put("uid", new xf.a("uid", "TEXT", true, 1, null, 1));
                _columnsSavedPlayer.put("name", new xf.a("name", "TEXT", true, 0, null, 1));
                _columnsSavedPlayer.put("imagePath", new xf.a("imagePath", "TEXT", true, 0, null, 1));
                _columnsSavedPlayer.put("dateAdded", new xf.a("dateAdded", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("allTimeScore", new xf.a("allTimeScore", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayed", new xf.a("gamesPlayed", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("timePlayedInSeconds", new xf.a("timePlayedInSeconds", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("votesTotal", new xf.a("votesTotal", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("votesCorrect", new xf.a("votesCorrect", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("timesEliminated", new xf.a("timesEliminated", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayedAsPoet", new xf.a("gamesPlayedAsPoet", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayedAsMrWhite", new xf.a("gamesPlayedAsMrWhite", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayedAsCivilian", new xf.a("gamesPlayedAsCivilian", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayedAsDetective", new xf.a("gamesPlayedAsDetective", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesPlayedAsUndercover", new xf.a("gamesPlayedAsUndercover", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesWonAsPoet", new xf.a("gamesWonAsPoet", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesWonAsMrWhite", new xf.a("gamesWonAsMrWhite", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesWonAsCivilian", new xf.a("gamesWonAsCivilian", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesWonAsDetective", new xf.a("gamesWonAsDetective", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("gamesWonAsUndercover", new xf.a("gamesWonAsUndercover", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("pointsEarnedAsPoet", new xf.a("pointsEarnedAsPoet", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("pointsEarnedAsMrWhite", new xf.a("pointsEarnedAsMrWhite", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("pointsEarnedAsCivilian", new xf.a("pointsEarnedAsCivilian", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("pointsEarnedAsDetective", new xf.a("pointsEarnedAsDetective", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("pointsEarnedAsUndercover", new xf.a("pointsEarnedAsUndercover", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("mrWhiteNWrongGuesses", new xf.a("mrWhiteNWrongGuesses", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("mrWhiteNCorrectGuesses", new xf.a("mrWhiteNCorrectGuesses", "INTEGER", true, 0, null, 1));
                _columnsSavedPlayer.put("wasInLastGroup", new xf.a("wasInLastGroup", "INTEGER", true, 0, null, 1));
                // Both sets stay empty because the table declares no foreign keys or indices.
                final HashSet<xf.b> _foreignKeysSavedPlayer = new HashSet<xf.b>(0);
                final HashSet<xf.d> _indicesSavedPlayer = new HashSet<xf.d>(0);
                final xf _infoSavedPlayer = new xf("savedPlayer", _columnsSavedPlayer, _foreignKeysSavedPlayer, _indicesSavedPlayer);
                final xf _existingSavedPlayer = xf.a(_db, "savedPlayer");
                // Any difference between the expected description and the one read from the file
                // returns false. Both descriptions go into the message so they can be compared
                // side by side.
                if (!_infoSavedPlayer.equals(_existingSavedPlayer)) {
                    return new lf.b(false, "savedPlayer(com.zalnelin.joss.undercover.general.database.players.SavedPlayer).\n"
                            + " Expected:\n" + _infoSavedPlayer + "\n"
                            + " Found:\n" + _existingSavedPlayer);
                }
                return new lf.b(true, null);
            }
        }, "9d7316baedbc5bc991259456d1f69794", "8f0924a06456caa7feb276c33dbf99bf");
        final cg.b.a _sqliteConfigBuilder = cg.b.a(config.b);
        _sqliteConfigBuilder.a(config.c);
        _sqliteConfigBuilder.a(_openCallback);
        final cg.b _sqliteConfig = _sqliteConfigBuilder.a();
        final cg _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public gf d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, and savedPlayer is the only table named.
        return new gf(this, _shadowTablesMap, _viewTables, "savedPlayer");
    }

    @Override
    public f86 playerDao() {
        // Double-checked creation. The unlocked read skips locking once the field is set, and the
        // second check inside the lock stops racing threads from each creating a g86.
        if (_playerDao != null) {
            return _playerDao;
        } else {
            synchronized(this) {
                if(_playerDao == null) {
                    _playerDao = new g86(this);
                }
                return _playerDao;
            }
        }
    }
}
