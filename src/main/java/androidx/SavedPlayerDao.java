/*
 * Reads and writes saved players. markLastGroup() only sets flags, so leaving just a new group
 * marked takes clearLastGroup() first.
 */
package androidx;

import java.util.List;

/**
 * The saved players: clearLastGroup() clears every wasInLastGroup, markLastGroup(uids) sets it for
 * those players.
 */
public interface SavedPlayerDao {
    void clearLastGroup();

    void markLastGroup(List<String> uids);

    void deleteAll();

    List<SavedPlayer> getAll();

    void update(SavedPlayer... players);

    void insert(SavedPlayer player);

    void delete(SavedPlayer player);
}
