package com.zalnelin.joss.undercover.language;

import androidx.lt9;
import androidx.md9;
import androidx.mt9;
import androidx.rs9;

public final class SortKeyName extends mt9<Comparable<?>> implements rs9<md9, Comparable<?>> {
    public static final SortKeyName INSTANCE;

    static {
        SortKeyName sortKeyName = new SortKeyName();
        INSTANCE = sortKeyName;
    }

    public SortKeyName() {
        super(1);
    }

    @Override
    public final Comparable<?> g(md9 it) {
        lt9.e(it, "it");
        // This is the secondary key, which orders languages with equal flag keys by f().
        return it.f();
    }
}
