/*
 * Renders one library option as a card with an icon, title, description, action button and check
 * box, and reports taps to an ic9 listener. configure stores the type and listener. applyState
 * stores the premium flag and then refreshes each child view, while setWordCount refreshes only
 * the description. Every child is reached through findCachedView, which memoizes findViewById
 * results in viewCache. A standard library with premium set is its own case: it gets the golden
 * color, the premium icon and title, the full-count text and a hidden action button.
 */
package com.zalnelin.joss.undercover.gameSet.librarySelection;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.NameNormalizer;
import androidx.UiHelper;
import androidx.UniformRoundedDrawables;
import androidx.ViewVisibility;
import androidx.ae9;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.ic9;
import androidx.s79;
import androidx.yd;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.general.views.ScaleChangeTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Special view for a library
 * It is defined by its type directly
 */

public final class LibraryView extends ConstraintLayout {
    /**
     * Defaults to STANDARD until configure replaces it; the update methods and both click handlers
     * read it at the moment they run.
     */
    public ae9 libraryType = ae9.STANDARD;

    /**
     * Only changes anything together with STANDARD; applyState stores it before any update method
     * reads it.
     */
    public boolean premium;
    /**
     * For a non-personal library, zero selects a separate string instead of formatting the number.
     */
    public int wordCount;

    /**
     * Stays null until configure runs, and taps are ignored while it is null.
     */
    public ic9 listener;

    /**
     * Golden yellow for a premium standard library; otherwise whatever libraryType.b() returns,
     * resolved through UiHelper.color.
     */
    private final int getSelectedColor() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        return UiHelper.color(context, libraryType == ae9.STANDARD && premium ? R.color.goldenYellow : libraryType.b());
    }

    /**
     * Recolors every selection-dependent child with the single value from colorFor(selected), so
     * the check box, both texts and the button background always agree.
     */
    private final void setSelectedAppearance(boolean selected) {
        final CheckBox checkBox = (AppCompatCheckBox) findCachedView(R.id.F3);
        checkBox.setChecked(selected);
        yd.c(checkBox, ColorStateList.valueOf(colorFor(selected)));

        TextView libraryTitle = (TextView) findCachedView(R.id.Q3);
        TextView libraryDescription = (TextView) findCachedView(R.id.K3);

        // Title and description get the same color; the loop bound of 2 matches this array's
        // length.
        TextView[] textViews = {libraryTitle,
                                libraryDescription};
        for (int i = 0; i < 2; i++) {
            textViews[i].setTextColor(colorFor(selected));
        }

        ScaleChangeTextView libraryActionButton = (ScaleChangeTextView) findCachedView(R.id.A3);
        Intrinsics.checkNotNullExpressionValue(libraryActionButton, "libraryActionButton");
        // Each call replaces the background with a new rounded drawable of radius 200, filled with
        // the state color.
        libraryActionButton.setBackground(UniformRoundedDrawables.filled(200.0f, colorFor(selected)));
    }

    /**
     * Unselected is always grayLight, whatever the type or premium flag.
     */
    public final int colorFor(boolean selected) {
        if (selected) return getSelectedColor();
        else {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            return UiHelper.color(context, R.color.grayLight);
        }
    }

    /**
     * premium is stored first because updateIcon, updateTitle, updateDescription and
     * updateActionButton read the field, not this argument. Colors are applied last, by
     * setSelectedAppearance.
     */
    public final void applyState(boolean selected, boolean premium) {
        this.premium = premium;

        updateIcon(selected);
        updateTitle();
        updateDescription();
        updateActionButton();

        setSelectedAppearance(selected);
    }

    public final void updateIcon(boolean selected) {
        ImageView libraryIcon = (ImageView) findCachedView(R.id.L3);
        // A premium standard library shows library_premium_120; every other combination uses
        // libraryType.d().
        libraryIcon.setImageResource((libraryType == ae9.STANDARD && premium ? R.drawable.library_premium_120 : libraryType.d()));
        // The light gray value is passed only when the view is unselected; a selected icon gets
        // null.
        s79.c(libraryIcon, selected ? null : UiHelper.color(libraryIcon.getContext(), R.color.grayLight));
    }

    public final void updateTitle() {
        TextView libraryTitle = (TextView) findCachedView(R.id.Q3);
        Intrinsics.checkNotNullExpressionValue(libraryTitle, "libraryTitle");
        // The premium title replaces the type's own title only for a STANDARD library.
        libraryTitle.setText(getContext().getString((libraryType == ae9.STANDARD && premium ? R.string.premium_library : libraryType.f())));

    }

    /**
     * Picks one of four texts. PERSONAL always formats wordCount, so 0 shows the personal text
     * with 0. A premium non-personal library shows the full text with no number. Otherwise, a
     * count of 250 is formatted into library_popup_word_count, and 0 uses
     * library_popup_word_count_0.
     */
    public final void updateDescription() {
        String libraryDescriptionText;
        if (libraryType != ae9.PERSONAL) {
            if (premium) {
                libraryDescriptionText = getContext().getString(R.string.library_popup_word_count_full);
                Intrinsics.checkNotNullExpressionValue(libraryDescriptionText, "context.getString(R.stri…ry_popup_word_count_full)");
            }
            else {
                if (wordCount != 0) {
                    String localizedString = getContext().getString(R.string.library_popup_word_count);
                    Intrinsics.checkNotNullExpressionValue(localizedString,
                            "context.getString(R.stri…library_popup_word_count)");
                    libraryDescriptionText = String.format(localizedString, wordCount);
                    Intrinsics.checkNotNullExpressionValue(libraryDescriptionText, "java.lang.String.format(this, *args)");
                }
                else {
                    libraryDescriptionText = getContext().getString(R.string.library_popup_word_count_0);
                    Intrinsics.checkNotNullExpressionValue(libraryDescriptionText, "context.getString(R.stri…brary_popup_word_count_0)");
                }
            }
        }
        else {
            String localizedString = getContext().getString((R.string.library_popup_personal_word_count));
            Intrinsics.checkNotNullExpressionValue(localizedString, "context.getString(R.stri…opup_personal_word_count)");
            libraryDescriptionText = String.format(localizedString, wordCount);
            Intrinsics.checkNotNullExpressionValue(libraryDescriptionText, "java.lang.String.format(this, *args)");
        }

        TextView libraryDescription = (TextView) findCachedView(R.id.K3);
        Intrinsics.checkNotNullExpressionValue(libraryDescription, "libraryDescription");
        libraryDescription.setText(NameNormalizer.d(libraryDescriptionText));
    }

    public final void updateActionButton() {
        ScaleChangeTextView libraryActionButton = (ScaleChangeTextView) findCachedView(R.id.A3);
        Intrinsics.checkNotNullExpressionValue(libraryActionButton, "libraryActionButton");
        // Only the type decides the text: STANDARD reads get_more_words, and any other type reads
        // edit.
        libraryActionButton.setText(
                getContext().getString((libraryType == ae9.STANDARD ? R.string.get_more_words :
                        R.string.edit)));

        ScaleChangeTextView actionButton = (ScaleChangeTextView) findCachedView(R.id.A3);
        // The button text depends only on the type, but a premium standard library is the one case
        // that gets ViewVisibility.d instead of ViewVisibility.l.
        if (libraryType == ae9.STANDARD && premium) ViewVisibility.hide(actionButton);
        else ViewVisibility.l(actionButton);
    }


    /**
     * The handlers read listener and libraryType when tapped, not when registered, so a configure
     * call made after construction still takes effect.
     */
    public final void setupClickListeners() {
        // Taps on A0 go to listener.X and taps on the action button go to listener.Q0, each with
        // the current type.
        findCachedView(R.id.A0).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ic9 listener = LibraryView.this.listener;
                if (listener != null) {
                    listener.X(libraryType);
                }
            }
        });


        ((ScaleChangeTextView) findCachedView(R.id.A3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ic9 listener = LibraryView.this.listener;
                if (listener != null) listener.Q0(libraryType);
            }
        });
    }

    /**
     * Only stores the values; nothing on screen changes until applyState or the update methods
     * run.
     */
    public final void configure(ae9 libraryType, ic9 listener) {
        Intrinsics.checkNotNullParameter(libraryType, "libraryType");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.libraryType = libraryType;
        this.listener = listener;
    }

    /**
     * Refreshes only the description; the icon, title, button and colors keep their current state.
     */
    public final void setWordCount(int newWordCount) {
        this.wordCount = newWordCount;
        updateDescription();
    }

    /**
     * The layout is inflated into this view before setupClickListeners runs, because the listeners
     * attach to children found by id.
     */
    public LibraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewGroup.inflate(context, R.layout.view_library, this);
        setupClickListeners();
    }

    /**
     * Created lazily and keyed by view id; a null result is stored but looked up again on the next
     * call, since get returns null either way.
     */
    public HashMap viewCache;
    public View findCachedView(int viewId) {
        if (viewCache == null) viewCache = new HashMap();
        View cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {
            cachedView = findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }
        return cachedView;
    }
}
