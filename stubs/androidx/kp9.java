// Kotlin's lazy() under its shrunk name (second build).
package androidx;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class kp9 {
    private kp9() {
    }

    public static <T> jp9<T> a(gs9<T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new jp9<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
