/*
 * Acts as the shared base of the prompt screens: it inflates one layout, gives the card a white
 * rounded background, and offers methods that style the two answer buttons. Subclasses call
 * super.onCreate first, then pass their own colors to applyAnswerOneColor and
 * applyAnswerTwoBackground. Those methods go through findView, so a subclass that overrides it
 * serves these lookups from its own cache.
 */
package com.zalnelin.joss.undercover.userPrompt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.CornerRadii;
import androidx.ResourceHelper;
import androidx.RoundedDrawables;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.general.templates.PortraitActivity;
import com.zalnelin.joss.undercover.general.views.ScaleChangeTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public class UserPromptActivity extends PortraitActivity {
    public HashMap viewCache;

    /**
     * Returns the cached view for an id, otherwise calls findViewById and stores the result. A
     * stored null counts as a miss, so it is searched again next time.
     */
    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before applyBackground and any findView call, since findViewById only searches
        // the inflated content.
        setContentView(R.layout.activity_user_prompt);
        applyBackground();
    }

    public final void applyBackground() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findView(R.id.ly_user_prompt_background);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "ly_user_prompt_background");
        // Fills the card with white using the single radius from
        // user_prompt_rounded_background_radius.
        constraintLayout.setBackground(RoundedDrawables.filled(ResourceHelper.dimension(this, R.dimen.user_prompt_rounded_background_radius), ResourceHelper.color(this, R.color.white)));
    }

    /**
     * Applies the same color to answer one's text and to its outline, so the label and the border
     * always match.
     */
    public final void applyAnswerOneColor(int color) {
        ((ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_1)).setTextColor(color);
        // Only the third corner argument is rounded, while applyAnswerTwoBackground rounds only
        // the fourth, so each button rounds a different corner.
        CornerRadii corners = new CornerRadii(0.0f, 0.0f, ResourceHelper.dimension(this, R.dimen.user_prompt_rounded_button_radius), 0.0f);
        TextView textView = (ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_1);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_user_prompt_answer_1");
        // The stroke width comes from user_prompt_button_background_width, drawn in the same color
        // as the text.
        textView.setBackground(RoundedDrawables.outlined(corners, ResourceHelper.dimension(this, R.dimen.user_prompt_button_background_width), color));
    }

    public final void applyAnswerTwoBackground(int startColor, int endColor) {
        CornerRadii corners = new CornerRadii(0.0f, 0.0f, 0.0f, ResourceHelper.dimension(this, R.dimen.user_prompt_rounded_button_radius));
        TextView textView = (ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_2);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_user_prompt_answer_2");
        // Replaces any earlier background, so after repeated calls only the last gradient is kept.
        textView.setBackground(RoundedDrawables.gradient(corners, startColor, endColor));
    }
}
