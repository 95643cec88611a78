package com.zalnelin.joss.undercover.language;

import androidx.md9;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SortedLanguages extends Lambda<List<? extends md9>> implements Function0<List<? extends md9>> {
    public static final SortedLanguages INSTANCE;

    static {
        SortedLanguages sortedLanguages = new SortedLanguages();
        INSTANCE = sortedLanguages;
    }

    public SortedLanguages() {
        super(0);
    }

    @Override
    public final List<md9> invoke() {
        md9[] all = md9.values();
        // All md9 values are sorted by SortKeyFlag, with SortKeyName breaking ties. The order of
        // the two keys sets which one takes precedence.
        return ArraysKt.sortedWith(all, ComparisonsKt.compareBy(SortKeyFlag.INSTANCE,
                SortKeyName.INSTANCE));
    }
}
