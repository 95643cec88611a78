// Room's DatabaseConfiguration under its shrunk name: a the open helper factory, b the context, c the name.
package androidx;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class af {
    public final DatabaseConfiguration configuration;
    public final Factory a;
    public final Context b;
    public final String c;

    public af(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new Factory();
        this.b = configuration.context;
        this.c = configuration.name;
    }

    public final class Factory {
        public cg a(cg.b helperConfiguration) {
            return new cg(configuration.sqliteOpenHelperFactory.create(helperConfiguration.configuration));
        }
    }
}
