package com.zalnelin.joss.undercover.language;

import androidx.AppLanguage;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SortedLanguages extends Lambda<List<? extends AppLanguage>> implements Function0<List<? extends AppLanguage>> {
    public static final SortedLanguages INSTANCE = new SortedLanguages();

    public SortedLanguages() {
        super(0);
    }

    @Override
    public final List<AppLanguage> invoke() {
        AppLanguage[] all = AppLanguage.values();
        // All AppLanguage values are sorted by SortKeyFlag, with SortKeyName breaking ties. The order of
        // the two keys sets which one takes precedence.
        return ArraysKt.sortedWith(all, ComparisonsKt.compareBy(SortKeyFlag.INSTANCE,
                SortKeyName.INSTANCE));
    }
}
