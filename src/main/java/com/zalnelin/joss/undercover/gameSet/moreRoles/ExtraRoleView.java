/*
 * Inflates a row holding an image, title, description and checkbox, filled from XML attributes
 * that fall back to the easy-mode strings and a blue accent when absent. The title text and the
 * checkbox tint always share one color. select switches that color to the stored accent and
 * deselect switches it to light gray, while setTick changes only the check state. Child views are
 * fetched through findCachedView, which keeps them in a map by id.
 */
package com.zalnelin.joss.undercover.gameSet.moreRoles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.ResourceHelper;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.CompoundButtonCompat;

import com.zalnelin.joss.undercover.R;

import java.util.HashMap;

public final class ExtraRoleView extends ConstraintLayout {
    /**
     * Holds a color resource id, not a resolved color; setTitleAndRoleColor resolves it again each
     * time select runs.
     */
    public final int accentColor;
    public HashMap viewCache;

    public ExtraRoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.inflate(context, R.layout.view_extra_role, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExtraRoleView);
        Drawable image = typedArray.getDrawable(R.styleable.ExtraRoleView_roleImage);
        int title = typedArray.getResourceId(R.styleable.ExtraRoleView_roleTitle, R.string.easy_mode);
        int description = typedArray.getResourceId(R.styleable.ExtraRoleView_roleDescription, R.string.easy_mode_explanation);
        this.accentColor = typedArray.getResourceId(R.styleable.ExtraRoleView_roleColor, R.color.niceBlue);

        ((ImageView) findCachedView(R.id.extraRoleImage)).setImageDrawable(image);
        TextView extraRoleTitle = (TextView) findCachedView(R.id.extraRoleTitle);
        extraRoleTitle.setText(context.getString(title));
        setTitleAndRoleColor(this.accentColor);
        TextView extraRoleDescription = (TextView) findCachedView(R.id.extraRoleDescription);
        extraRoleDescription.setText(context.getString(description));

        // Recycling hands the attribute array back for reuse, so it must come after every read
        // from it above.
        typedArray.recycle();
    }

    private final void setTitleAndRoleColor(int colorResId) {
        Context context = getContext();
        // Resolves the resource id to a color value, and that same value is applied to both the
        // title text and the checkbox button tint.
        int color = ResourceHelper.color(context, colorResId);

        ((TextView) findCachedView(R.id.extraRoleTitle)).setTextColor(color);
        CompoundButtonCompat.setButtonTintList((AppCompatCheckBox) findCachedView(R.id.extraRoleCheckBox),
                ColorStateList.valueOf(color));
    }

    // Looks up child views once and caches them by id
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A null result from findViewById is stored too, but get then returns null again, so an id
        // with no view repeats the lookup on every call.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public final void setTick(boolean check) {
        CheckBox extraRoleCheckBox = (AppCompatCheckBox) findCachedView(R.id.extraRoleCheckBox);
        extraRoleCheckBox.setChecked(check);
    }

    public final void deselect() {
        // Clears the tick and grays the title and checkbox; select later restores the accent color
        // but leaves the tick untouched.
        setTick(false);
        setTitleAndRoleColor(R.color.grayLight);
    }

    public final void select() {
        setTitleAndRoleColor(this.accentColor);
    }
}
