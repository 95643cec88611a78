// Kotlin's compareBy(selectors) under its shrunk name.
package androidx;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class xq9 {
    private xq9() {
    }

    @SafeVarargs
    public static <T> Comparator<T> b(rs9<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }
}
