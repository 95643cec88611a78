// Kotlin's Intrinsics under its shrunk name (second build): d not-null expression check, e not-null parameter check.
package androidx;

public final class lt9 {
    private lt9() {
    }

    public static void d(Object value, String expression) {
        gv6.a(value, expression);
    }

    public static void e(Object value, String parameterName) {
        gv6.b(value, parameterName);
    }
}
