// Kotlin's String companion object under its shrunk name.
package androidx;

public final class kv6 {
    public static final kv6 a = new kv6();

    private kv6() {
    }
}
