package com.zalnelin.joss.undercover.language;

import androidx.lt9;
import androidx.md9;
import androidx.mt9;
import androidx.rs9;

public final class SortKeyFlag extends mt9<Comparable<?>> implements rs9<md9, Comparable<?>> {
    public static final SortKeyFlag INSTANCE;

    static {
        SortKeyFlag sortKeyFlag = new SortKeyFlag();
        INSTANCE = sortKeyFlag;
    }

    public SortKeyFlag() {
        super(1);
    }

    @Override
    public final Comparable<?> g(md9 it) {
        lt9.e(it, "it");
        // This is negated so that languages whose r() is true sort first, since false orders
        // before true.
        return !it.r();
    }
}
