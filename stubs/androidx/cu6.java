// Kotlin's Function0 under its shrunk name (first build): b() is invoke().
package androidx;

import kotlin.jvm.functions.Function0;

public interface cu6<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
