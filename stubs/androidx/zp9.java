// Kotlin's Array.sortedWith under its shrunk name.
package androidx;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class zp9 {
    private zp9() {
    }

    public static <T> List<T> z(T[] array, Comparator<? super T> comparator) {
        return ArraysKt.sortedWith(array, comparator);
    }
}
