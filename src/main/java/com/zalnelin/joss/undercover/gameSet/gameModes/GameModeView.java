/*
 * Custom view showing one game mode as a title, a description and a checkbox. The constructor
 * inflates view_game_mode into itself. It then reads the modeTitle, modeDescription and modeColor
 * XML attributes, falling back to the easy mode strings and niceBlue, and uses that color for the
 * title text and the checkbox tint. setTick checks or unchecks the box afterwards.
 */
package com.zalnelin.joss.undercover.gameSet.gameModes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.ResourceHelper;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.CompoundButtonCompat;

import com.zalnelin.joss.undercover.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GameModeView extends ConstraintLayout {

    public View findCachedView(int viewId) {
        // Lazy cache of child views by id: each id is searched once with findViewById and the
        // result is reused.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }


    public final void setTick(boolean tick) {

        CheckBox gameModeCheckBox = (AppCompatCheckBox) findCachedView(R.id.gameModeCheckBox);
        Intrinsics.checkNotNullExpressionValue(gameModeCheckBox, "gameModeCheckBox");
        gameModeCheckBox.setChecked(tick);
    }


    public GameModeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");

        // Children must be inflated before any findCachedView call, or the lookups find nothing.
        inflate(context, R.layout.view_game_mode, this);

        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.GameModeView);

        int titleResId = attributeArray.getResourceId(R.styleable.GameModeView_modeTitle, R.string.easy_mode);

        int descriptionResId = attributeArray.getResourceId(R.styleable.GameModeView_modeDescription, R.string.easy_mode_explanation);

        // The attribute holds a color resource id. It is turned into a color value here so that
        // one int can tint both the title and the checkbox.
        final int color = ResourceHelper.color(context, attributeArray.getResourceId(R.styleable.GameModeView_modeColor, R.color.niceBlue));


        TextView gameModeTitle = (TextView) findCachedView(R.id.gameModeTitle);
        Intrinsics.checkNotNullExpressionValue(gameModeTitle, "gameModeTitle");
        gameModeTitle.setText(context.getString(titleResId));
        ((TextView) findCachedView(R.id.gameModeTitle)).setTextColor(color);

        CompoundButtonCompat.setButtonTintList((AppCompatCheckBox) findCachedView(R.id.gameModeCheckBox), ColorStateList.valueOf(color));

        TextView gameModeDescription = (TextView) findCachedView(R.id.gameModeDescription);
        Intrinsics.checkNotNullExpressionValue(gameModeDescription, "gameModeDescription");
        gameModeDescription.setText(context.getString(descriptionResId));


        // Recycled only after the last attribute read; the TypedArray must not be used after this.
        attributeArray.recycle();
    }


    public HashMap viewCache;
}
