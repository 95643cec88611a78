// Kotlin's lazy() under its shrunk name (first build).
package androidx;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class rr6 {
    private rr6() {
    }

    public static <T> qr6<T> a(cu6<T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new qr6<T>() {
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
