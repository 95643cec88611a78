// Room's InvalidationTracker under its shrunk name.
package androidx;

import androidx.room.InvalidationTracker;

import java.util.Map;
import java.util.Set;

public class gf extends InvalidationTracker {
    public gf(jf database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
