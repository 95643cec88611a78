// Kotlin's DefaultConstructorMarker under its shrunk name (second build).
package androidx;

public final class jt9 {
    private jt9() {
    }
}
