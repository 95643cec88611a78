package androidx;

import java.util.List;

/**
 * The saved players: e() clears every wasInLastGroup, a(uids) sets it for those players, m()
 * deletes all, h() lists all, c() updates, d() inserts, e(player) deletes one.
 */
public interface SavedPlayerDao {
    void e();

    void a(List<String> uids);

    void m();

    List<SavedPlayer> h();

    void c(SavedPlayer... players);

    void d(SavedPlayer player);

    void e(SavedPlayer player);
}
