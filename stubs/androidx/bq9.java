// Kotlin's listOf(element) under its shrunk name.
package androidx;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class bq9 {
    private bq9() {
    }

    public static <T> List<T> b(T element) {
        return CollectionsKt.listOf(element);
    }
}
