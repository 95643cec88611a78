// Kotlin's class lookup (Reflection.getOrCreateKotlinClass) under its shrunk name.
package androidx;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class iv6 {
    /** Without kotlin-reflect each lookup makes a new object; the callers lock on it, so one class keeps one. */
    private static final ConcurrentHashMap<Class<?>, KClass<?>> classes = new ConcurrentHashMap<>();

    private iv6() {
    }

    public static KClass<?> a(Class<?> javaClass) {
        return classes.computeIfAbsent(javaClass, Reflection::getOrCreateKotlinClass);
    }
}
