/*
 * Shows every AppLanguage in a grid under a header row. When one is tapped, the activity saves it,
 * returns RESULT_OK to the caller and closes. Three lazy values chain together: the adapter is
 * built from the item list, which is built from the sorted languages, and all three are first
 * computed when setupRecyclerView sets the adapter during onCreate. The activity is the adapter's
 * OnLanguagePickedListener, so picks arrive at onLanguagePicked. Launcher builds the Intent that
 * opens this screen.
 */
package com.zalnelin.joss.undercover.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.AppLanguage;
import androidx.BackgroundStyle;
import androidx.LanguageAdapter;
import androidx.LanguageItem;
import androidx.LanguagePreference;
import androidx.OnLanguagePickedListener;
import androidx.ScreenSize;
import androidx.UiHelper;
import androidx.UiSound;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.general.templates.PortraitActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageSetActivity2 extends PortraitActivity implements OnLanguagePickedListener {
    /**
     * Computed once, on first access, by SortedLanguages.
     */
    public final Lazy sortedLanguages = LazyKt.lazy(SortedLanguages.INSTANCE);

    public final List<AppLanguage> getSortedLanguages() {
        return (List) this.sortedLanguages.getValue();
    }


    /**
     * Static entry point for building the launch Intent; the constructor taking
     * DefaultConstructorMarker just delegates to the no-argument one.
     */
    public static final Launcher LAUNCHER = new Launcher(null);


    /**
     * The recycler view is set up first, then the POLY_BLUR_8 background style is applied to the
     * full-screen layout.
     */
    public final void setupLayout() {
        setupRecyclerView();

        BackgroundStyle blurStyle = BackgroundStyle.POLY_BLUR_8;
        ConstraintLayout language2FullScreenLayout = (ConstraintLayout) findCachedView(R.id.p3);
        Intrinsics.checkNotNullExpressionValue(language2FullScreenLayout, "language2FullScreenLayout");
        applyBackground(blurStyle, language2FullScreenLayout);
    }

    /**
     * The language is saved and applied through LanguagePreference before the result is set. The
     * result Intent carries no extras, so the caller learns only that a choice was made.
     */
    public final void finishWithLanguage(AppLanguage language) {
        LanguagePreference.saveAndApply(this, language);
        // It is set before finishing so the caller receives it.
        setResult(RESULT_OK, new Intent());
        finishAfterTransition();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupLayout must run after setContentView, because it finds its views by id.
        setContentView(R.layout.activity_language_set_2);
        setupLayout();
    }

    /**
     * Holds the header plus one entry per language, built once from getSortedLanguages.
     */
    public final Lazy languageItems = LazyKt.lazy(new LanguageListProvider());

    public final List<LanguageItem> getLanguageItems() {
        return (List) this.languageItems.getValue();
    }

    public final LanguageAdapter getLanguageAdapter() {
        return (LanguageAdapter) this.languageAdapter.getValue();
    }

    /**
     * Declared after its getter without harm, because the lazy is evaluated only on first access,
     * well after construction.
     */
    public final Lazy languageAdapter = LazyKt.lazy(new LanguageAdapterProvider());

    public static final class Launcher {
        public Launcher() {

        }

        public final Intent createIntent(Context c) {
            Intrinsics.checkNotNullParameter(c, "c");
            return new Intent(c, LanguageSetActivity2.class);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public HashMap viewCache;

    /**
     * Memoizes findViewById by id; a missing view is stored as null and looked up again on the
     * next call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) viewCache = new HashMap();
        View cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {
            View view = findViewById(viewId);
            viewCache.put(viewId, view);
            cachedView = view;
        }
        return cachedView;
    }

    public final void setupRecyclerView() {
        // Columns are the screen width minus both side margins, divided by the item width and
        // truncated. For example, a width of 1080 px, margins of 40 px and items of 200 px give
        // (1080 − 80) / 200 = 5 columns.
        int spanCount = (int) ((ScreenSize.width() - (
                2 * UiHelper.dimension(this, R.dimen.language_rv_side_margin))) /
                UiHelper.dimension(this, R.dimen.language_item_width));


        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.q3);
        // Reading the adapter here triggers the lazy chain that builds the sorted list, then the
        // items, then the adapter.
        recyclerView.setAdapter(getLanguageAdapter());

        Intrinsics.checkNotNullExpressionValue(recyclerView, "this");
        Context context = recyclerView.getContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        // The lookup receives the same spanCount, so rows of view type 0 can span every column.
        gridLayoutManager.setSpanSizeLookup(new LanguageSpanSizeLookup(recyclerView, this, spanCount));

        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onLanguagePicked(AppLanguage language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // The click sound plays before the language is saved and the activity starts finishing.
        UiHelper.playSound(this, UiSound.CLICK);
        finishWithLanguage(language);
    }

    final class LanguageListProvider extends Lambda<List<? extends LanguageItem>> implements Function0<List<? extends LanguageItem>> {
        public LanguageListProvider() {
            super(0);
        }

        @Override
        public final List<LanguageItem> invoke() {
            // The list starts with the single header entry, followed by one LanguageItem.Entry for
            // each language in sorted order.
            List headerItems = CollectionsKt.listOf(LanguageItem.Header.INSTANCE);
            Iterable languages = LanguageSetActivity2.this.getSortedLanguages();
            // The initial capacity is the language count, or 10 when the Iterable's size is
            // unknown.
            Collection entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(languages, 10));

            for (Object o : languages) {
                entries.add(new LanguageItem.Entry((AppLanguage) o));
            }
            // Concatenates the header list and the entries into a new list, with the header first.
            return CollectionsKt.plus(headerItems, entries);
        }
    }

    final class LanguageAdapterProvider extends Lambda<LanguageAdapter> implements Function0<LanguageAdapter> {
        public LanguageAdapterProvider() {
            super(0);
        }

        @Override
        public final LanguageAdapter invoke() {
            // The activity is passed as its own OnLanguagePickedListener implementation, and its G receives the picked
            // language.
            return new LanguageAdapter(LanguageSetActivity2.this.getLanguageItems(), LanguageSetActivity2.this);
        }
    }
}
