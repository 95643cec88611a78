// Room's DBUtil under its shrunk name.
package androidx;

import androidx.room.util.DBUtil;

public final class uf {
    private uf() {
    }

    public static void a(bg database) {
        DBUtil.dropFtsSyncTriggers(database.database);
    }
}
