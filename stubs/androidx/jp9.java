// Kotlin's Lazy under its shrunk name (second build).
package androidx;

import kotlin.Lazy;

public interface jp9<T> extends Lazy<T> {
}
