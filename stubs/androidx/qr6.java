// Kotlin's Lazy under its shrunk name (first build).
package androidx;

import kotlin.Lazy;

public interface qr6<T> extends Lazy<T> {
}
