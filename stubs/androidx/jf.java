// Room's RoomDatabase under its shrunk name: a the open database, g the callbacks; jf.a is its Builder.
package androidx;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class jf extends RoomDatabase {
    public volatile bg a;
    public List<Callback> g;

    public abstract cg a(af configuration);

    public abstract gf d();

    /** Keeps the opened database as Room's own and starts Room's invalidation tracker on it. */
    public void a(bg database) {
        mDatabase = database.database;
        internalInitInvalidationTracker(database.database);
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        g = new ArrayList<>();
        for (RoomDatabase.Callback callback : configuration.callbacks) {
            g.add(new Callback(callback));
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return a(new af(configuration)).helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("No caller clears all tables");
    }

    /** Room's Callback: a onCreate, b onDestructiveMigration, c onOpen. */
    public static final class Callback {
        private final RoomDatabase.Callback callback;

        Callback(RoomDatabase.Callback callback) {
            this.callback = callback;
        }

        public void a(bg db) {
            callback.onCreate(db.database);
        }

        public void b(bg db) {
            callback.onDestructiveMigration(db.database);
        }

        public void c(bg db) {
            callback.onOpen(db.database);
        }
    }

    /** Room's Builder: a(rf...) adds migrations, a() builds the generated class. */
    public static final class a<T extends jf> {
        private final RoomDatabase.Builder<T> builder;

        a(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public a<T> a(rf... migrations) {
            builder.addMigrations(migrations);
            return this;
        }

        public T a() {
            return builder.build();
        }
    }
}
