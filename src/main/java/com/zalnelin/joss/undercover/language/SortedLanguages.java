package com.zalnelin.joss.undercover.language;

import androidx.gs9;
import androidx.md9;
import androidx.mt9;
import androidx.xq9;
import androidx.zp9;

import java.util.List;

public final class SortedLanguages extends mt9<List<? extends md9>> implements gs9<List<? extends md9>> {
    public static final SortedLanguages INSTANCE;

    static {
        SortedLanguages sortedLanguages = new SortedLanguages();
        INSTANCE = sortedLanguages;
    }

    public SortedLanguages() {
        super(0);
    }

    @Override // androidx.gs9
    public final List<md9> a() {
        md9[] all = md9.values();
        // All md9 values are sorted by SortKeyFlag, with SortKeyName breaking ties. The order of
        // the two keys sets which one takes precedence.
        return zp9.z(all, xq9.b(SortKeyFlag.INSTANCE,
                SortKeyName.INSTANCE));
    }
}
