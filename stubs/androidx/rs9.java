// Kotlin's Function1 under its shrunk name: g(p) is invoke(p).
package androidx;

import kotlin.jvm.functions.Function1;

public interface rs9<P, R> extends Function1<P, R> {
    R g(P p);

    @Override
    default R invoke(P p) {
        return g(p);
    }
}
