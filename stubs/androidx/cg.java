// Room's SupportSQLiteOpenHelper under its shrunk name, with its Configuration (b) and that one's builder (b.a).
package androidx;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class cg {
    public final SupportSQLiteOpenHelper helper;

    public cg(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static final class b {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        b(SupportSQLiteOpenHelper.Configuration configuration) {
            this.configuration = configuration;
        }

        public static a a(Context context) {
            return new a(SupportSQLiteOpenHelper.Configuration.builder(context));
        }

        public static final class a {
            private final SupportSQLiteOpenHelper.Configuration.Builder builder;

            a(SupportSQLiteOpenHelper.Configuration.Builder builder) {
                this.builder = builder;
            }

            public a a(String name) {
                builder.name(name);
                return this;
            }

            public a a(lf callback) {
                builder.callback(callback);
                return this;
            }

            public b a() {
                return new b(builder.build());
            }
        }
    }
}
