// Kotlin's collectionSizeOrDefault under its shrunk name.
package androidx;

import kotlin.collections.CollectionsKt;

public final class dq9 {
    private dq9() {
    }

    public static <T> int o(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
