// Kotlin's Function0 under its shrunk name (second build): a() is invoke().
package androidx;

import kotlin.jvm.functions.Function0;

public interface gs9<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
