// Kotlin's lazy() under its shrunk name (second build).
package androidx;

import kotlin.LazyKt;

public final class kp9 {
    private kp9() {
    }

    public static <T> jp9<T> a(gs9<T> initializer) {
        return new rr6.LazyValue<>(LazyKt.lazy(initializer));
    }
}
