/*
 * Runs each write as one bound statement through execute() inside runInTransaction(), so a failing
 * write is rolled back. getAll() reads through a cursor the five columns that SavedPlayer holds.
 * Values bind by position, so the order of placeholders in each SQL string must match the order of
 * arguments at each call.
 */
package androidx;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The player DAO on the saved players database. Every value goes in as a bound parameter; the
 * statistics columns that no screen reads start at 0 and are left alone by updates.
 */
public final class SavedPlayerDao_Impl implements SavedPlayerDao {
    /**
     * The five placeholders take uid, name, imagePath, dateAdded and allTimeScore in that order.
     * Every other column, wasInLastGroup included, is written as a literal 0.
     */
    private static final String INSERT = "INSERT INTO savedPlayer (" + "uid, name, imagePath, dateAdded, allTimeScore, gamesPlayed, timePlayedInSeconds, votesTotal, votesCorrect, timesEliminated, gamesPlayedAsPoet, gamesPlayedAsMrWhite, gamesPlayedAsCivilian, gamesPlayedAsDetective, gamesPlayedAsUndercover, gamesWonAsPoet, gamesWonAsMrWhite, gamesWonAsCivilian, gamesWonAsDetective, gamesWonAsUndercover, pointsEarnedAsPoet, pointsEarnedAsMrWhite, pointsEarnedAsCivilian, pointsEarnedAsDetective, pointsEarnedAsUndercover, mrWhiteNWrongGuesses, mrWhiteNCorrectGuesses, wasInLastGroup) VALUES (?, ?, ?, ?, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)";
    /**
     * uid is the last argument because its placeholder, in the WHERE clause, comes last. A uid
     * with no matching row changes nothing.
     */
    private static final String UPDATE = "UPDATE savedPlayer SET name = ?, imagePath = ?, dateAdded = ?, allTimeScore = ? WHERE uid = ?";

    private final RoomDatabase database;

    public SavedPlayerDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Compiles the SQL, binds args to placeholders 1, 2 and so on in order, runs the statement and
     * then closes it. The IOException that closing may throw is rethrown unchecked, so this method
     * can run inside the Runnable passed to runInTransaction.
     */
    private void execute(String sql, Object... args) {
        try (SupportSQLiteStatement statement = database.compileStatement(sql)) {
            SimpleSQLiteQuery.bind(statement, args);
            statement.executeUpdateDelete();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void clearLastGroup() {
        database.runInTransaction(() -> execute("UPDATE savedPlayer SET wasInLastGroup = 0"));
    }

    @Override
    public void markLastGroup(List<String> uids) {
        // Builds one placeholder per uid: three uids give uid IN (?, ?, ?), bound in list order.
        String placeholders = String.join(", ", Collections.nCopies(uids.size(), "?"));
        database.runInTransaction(() -> execute(
                "UPDATE savedPlayer SET wasInLastGroup = 1 WHERE uid IN (" + placeholders + ")", uids.toArray()));
    }

    @Override
    public void deleteAll() {
        database.runInTransaction(() -> execute("DELETE FROM savedPlayer"));
    }

    @Override
    public List<SavedPlayer> getAll() {
        List<SavedPlayer> players = new ArrayList<>();
        // Column indexes follow the SELECT order, and the cursor is closed even if a read throws.
        try (Cursor cursor = database.query("SELECT uid, name, imagePath, dateAdded, allTimeScore FROM savedPlayer", null)) {
            while (cursor.moveToNext()) {
                SavedPlayer player = new SavedPlayer();
                player.uid = cursor.getString(0);
                player.name = cursor.getString(1);
                player.imagePath = cursor.getString(2);
                player.dateAdded = cursor.getLong(3);
                player.allTimeScore = cursor.getInt(4);
                players.add(player);
            }
        }
        return players;
    }

    @Override
    public void update(SavedPlayer... players) {
        // All players are updated in one transaction, so if one statement throws, none of the
        // changes are kept.
        database.runInTransaction(() -> {
            for (SavedPlayer player : players) {
                execute(UPDATE, player.name, player.imagePath, player.dateAdded, player.allTimeScore, player.uid);
            }
        });
    }

    @Override
    public void insert(SavedPlayer player) {
        database.runInTransaction(() -> execute(INSERT, player.uid, player.name, player.imagePath, player.dateAdded, player.allTimeScore));
    }

    @Override
    public void delete(SavedPlayer player) {
        database.runInTransaction(() -> execute("DELETE FROM savedPlayer WHERE uid = ?", player.uid));
    }
}
