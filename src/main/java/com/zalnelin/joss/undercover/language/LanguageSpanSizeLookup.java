/*
 * Tells the grid layout how many columns each position occupies. On every call it asks the
 * recycler view's current adapter for that position's view type, so it keeps no copy of the item
 * list.
 */
package com.zalnelin.joss.undercover.language;

import androidx.LanguageAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LanguageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView recyclerView;
    public final LanguageSetActivity2 activity;
    public final int spanCount;

    public LanguageSpanSizeLookup(RecyclerView recyclerView, LanguageSetActivity2 activity, int spanCount) {
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.spanCount = spanCount;
    }

    // Items of type 0 take the whole row, all others a single cell
    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter sharedAdapter = this.recyclerView.getAdapter();
        // If the adapter is missing or is not a LanguageAdapter, itemType stays null and every
        // position gets one cell.
        LanguageAdapter languageAdapter = sharedAdapter instanceof LanguageAdapter ? (LanguageAdapter) sharedAdapter : null;
        Integer itemType = null;
        if (languageAdapter != null) {
            itemType = languageAdapter.getItemViewType(position);
        }
        // With a spanCount of 5, a type-0 position returns 5 and any other position returns 1.
        return itemType == null || itemType.intValue() != 0 ? 1 : this.spanCount;
    }
}
