// Kotlin's class lookup (Reflection.getOrCreateKotlinClass) under its shrunk name.
package androidx;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class iv6 {
    private iv6() {
    }

    public static KClass<?> a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
