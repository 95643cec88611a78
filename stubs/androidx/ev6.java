// Kotlin's DefaultConstructorMarker under its shrunk name (first build).
package androidx;

public final class ev6 {
    private ev6() {
    }
}
