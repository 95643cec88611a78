/*
 * The interface declares no methods, so this class has nothing to implement.
 */
package androidx;

import androidx.room.RoomDatabase;

/** The official word pairs' DAO on its database. */
public final class OfficialWordPairDao_Impl implements OfficialWordPairDao {
    public OfficialWordPairDao_Impl(RoomDatabase database) {
    }
}
