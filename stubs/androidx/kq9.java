// Kotlin's Collection.plus(Iterable) under its shrunk name.
package androidx;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class kq9 {
    private kq9() {
    }

    public static <T> List<T> G(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }
}
