package com.zalnelin.joss.undercover.language;

import androidx.AppLanguage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortKeyFlag extends Lambda<Comparable<?>> implements Function1<AppLanguage, Comparable<?>> {
    public static final SortKeyFlag INSTANCE = new SortKeyFlag();

    public SortKeyFlag() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(AppLanguage it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This is negated so that languages with official words sort first, since false orders
        // before true.
        return !it.hasOfficialWords();
    }
}
