// Kotlin's Unit under its shrunk name (first build).
package androidx;

public final class bs6 {
    public static final bs6 a = new bs6();

    private bs6() {
    }
}
