// Room under its shrunk name: the database builder.
package androidx;

import android.content.Context;

import androidx.room.Room;

public final class if_ {
    private if_() {
    }

    public static <T extends jf> jf.a<T> a(Context context, Class<T> databaseClass, String name) {
        return new jf.a<>(Room.databaseBuilder(context, databaseClass, name));
    }
}
