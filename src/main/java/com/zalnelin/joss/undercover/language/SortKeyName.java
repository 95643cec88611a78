package com.zalnelin.joss.undercover.language;

import androidx.AppLanguage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortKeyName extends Lambda<Comparable<?>> implements Function1<AppLanguage, Comparable<?>> {
    public static final SortKeyName INSTANCE = new SortKeyName();

    public SortKeyName() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(AppLanguage it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This is the secondary key, which orders languages with equal flag keys by name.
        return it.displayName();
    }
}
