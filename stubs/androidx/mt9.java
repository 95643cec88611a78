// Kotlin's Lambda under its shrunk name (second build).
package androidx;

import kotlin.jvm.internal.Lambda;

public abstract class mt9<R> extends Lambda<R> {
    public mt9(int arity) {
        super(arity);
    }
}
