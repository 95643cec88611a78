// Room's Migration under its shrunk name: Room runs migrate(), which hands on to a(bg).
package androidx;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class rf extends Migration {
    public rf(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(bg database);

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        a(new bg(database));
    }
}
