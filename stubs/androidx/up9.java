// Kotlin's Unit under its shrunk name (second build).
package androidx;

public final class up9 {
    public static final up9 a = new up9();

    private up9() {
    }
}
