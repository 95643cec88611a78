package androidx;

import androidx.room.RoomDatabase;

/** The official word pairs' DAO on its database. */
public final class k86 implements j86 {
    public k86(RoomDatabase database) {
    }
}
