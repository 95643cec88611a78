// Room's SupportSQLiteDatabase under its shrunk name: holds the real database, hands execSQL on.
package androidx;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class bg {
    public final SupportSQLiteDatabase database;

    public bg(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }
}
