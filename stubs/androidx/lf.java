// Room's RoomOpenHelper under its shrunk name; lf.a is its Delegate (a createAllTables, b dropAllTables,
// c onCreate, d onOpen, e onPreMigrate, f onPostMigrate, g onValidateSchema), lf.b its ValidationResult.
package androidx;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class lf extends RoomOpenHelper {
    public lf(af configuration, a delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate.bridge, identityHash, legacyHash);
    }

    public abstract static class a {
        final RoomOpenHelper.Delegate bridge;

        public a(int version) {
            bridge = new RoomOpenHelper.Delegate(version) {
                @Override
                public void createAllTables(SupportSQLiteDatabase db) {
                    a.this.a(new bg(db));
                }

                @Override
                public void dropAllTables(SupportSQLiteDatabase db) {
                    a.this.b(new bg(db));
                }

                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    a.this.c(new bg(db));
                }

                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    a.this.d(new bg(db));
                }

                @Override
                public void onPreMigrate(SupportSQLiteDatabase db) {
                    a.this.e(new bg(db));
                }

                @Override
                public void onPostMigrate(SupportSQLiteDatabase db) {
                    a.this.f(new bg(db));
                }

                @Override
                public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                    return a.this.g(new bg(db));
                }
            };
        }

        public abstract void a(bg db);

        public abstract void b(bg db);

        public abstract void c(bg db);

        public abstract void d(bg db);

        public abstract void e(bg db);

        public abstract void f(bg db);

        public abstract b g(bg db);
    }

    public static class b extends RoomOpenHelper.ValidationResult {
        public b(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
