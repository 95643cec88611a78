// Kotlin's Intrinsics under its shrunk name (first build): a not-null expression check, b not-null parameter check.
package androidx;

import kotlin.jvm.internal.Intrinsics;

public final class gv6 {
    private gv6() {
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }
}
