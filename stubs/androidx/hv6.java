// Kotlin's Lambda under its shrunk name (first build).
package androidx;

import kotlin.jvm.internal.Lambda;

public abstract class hv6<R> extends Lambda<R> {
    public hv6(int arity) {
        super(arity);
    }
}
