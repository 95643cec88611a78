package androidx;

import java.util.List;

/**
 * The saved players: e() clears every wasInLastGroup, a(uids) sets it for those players, m()
 * deletes all, h() lists all, c() updates, d() inserts, e(player) deletes one.
 */
public interface f86 {
    void e();

    void a(List<String> uids);

    void m();

    List<a79> h();

    void c(a79... players);

    void d(a79 player);

    void e(a79 player);
}
