package com.zalnelin.joss.undercover.language;

import androidx.md9;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortKeyName extends Lambda<Comparable<?>> implements Function1<md9, Comparable<?>> {
    public static final SortKeyName INSTANCE;

    static {
        SortKeyName sortKeyName = new SortKeyName();
        INSTANCE = sortKeyName;
    }

    public SortKeyName() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(md9 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This is the secondary key, which orders languages with equal flag keys by f().
        return it.f();
    }
}
