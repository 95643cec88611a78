// Kotlin's Intrinsics under its shrunk name (second build): d not-null expression check, e not-null parameter check.
package androidx;

import kotlin.jvm.internal.Intrinsics;

public final class lt9 {
    private lt9() {
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }
}
