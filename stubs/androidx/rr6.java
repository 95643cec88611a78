// Kotlin's lazy() under its shrunk name (first build).
package androidx;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class rr6 {
    private rr6() {
    }

    public static <T> qr6<T> a(cu6<T> initializer) {
        return new LazyValue<>(LazyKt.lazy(initializer));
    }

    /** Kotlin's Lazy under both builds' shrunk names. */
    static final class LazyValue<T> implements qr6<T>, jp9<T> {
        private final Lazy<T> lazy;

        LazyValue(Lazy<T> lazy) {
            this.lazy = lazy;
        }

        @Override
        public T getValue() {
            return lazy.getValue();
        }

        @Override
        public boolean isInitialized() {
            return lazy.isInitialized();
        }
    }
}
