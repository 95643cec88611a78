/*
 * Shows the feedback prompt reached from EnjoyingPromptActivity's answer one, filling the shared
 * base layout with its own texts and feedback colors. Answer one only reports to the tracker and
 * closes the screen. Answer two reports, asks the lazily built ExternalLinks helper to mail the
 * team, and then closes. Unlike the first prompt, both choices finish at once without a closing
 * animation.
 */
package com.zalnelin.joss.undercover.userPrompt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.ExternalLinks;
import androidx.ResourceHelper;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.general.views.ScaleChangeTextView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackPromptActivity extends UserPromptActivity {
    public HashMap viewCache;
    /**
     * Holds the ExternalLinks helper until it is first needed; getHelper is the only place it is
     * built, and in this class only chooseSure calls it.
     */
    public final Lazy helper;

    @Override
    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View found = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), found);
        return found;
    }

    public FeedbackPromptActivity() {
        // Lazily creates the helper bound to this activity
        final class HelperInitializer extends Lambda<ExternalLinks> implements Function0<ExternalLinks> {
            public HelperInitializer() {
                super(0);
            }

            @Override
            public final ExternalLinks invoke() {
                return new ExternalLinks(FeedbackPromptActivity.this);
            }
        }
        // LazyKt.lazy without a mode is synchronized, so even concurrent first calls create a
        // single helper bound to this activity.
        helper = LazyKt.lazy(new HelperInitializer());
    }

    public final ExternalLinks getHelper() {
        // The first call runs HelperInitializer and caches the result; later calls return that
        // same instance.
        return (ExternalLinks) this.helper.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.slide_in_left, R.anim.hold);
        ResourceHelper.tracker(this).feedbackPromptShown();
        setMessageTexts();
        applyButtonColors();
        bindClickListeners();
    }

    public final void applyButtonColors() {
        // Answer one takes the end color for its text and outline, and answer two fills from the
        // start to the end color, so the outline matches where the gradient finishes.
        applyAnswerOneColor(ResourceHelper.color(this, R.color.feedbackButtonEnd));
        applyAnswerTwoBackground(ResourceHelper.color(this, R.color.feedbackButtonStart), ResourceHelper.color(this, R.color.feedbackButtonEnd));
    }

    public final void setMessageTexts() {
        TextView textView = (TextView) findView(R.id.tv_user_prompt_message);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_user_prompt_message");
        textView.setText(getString(R.string.feedback_message));
        TextView textView2 = (ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_1);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_user_prompt_answer_1");
        // Answer two reuses the review_sure string, the same label ReviewPromptActivity gives its
        // second answer.
        textView2.setText(getString(R.string.later));
        TextView textView3 = (ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_2);
        Intrinsics.checkNotNullExpressionValue(textView3, "tv_user_prompt_answer_2");
        textView3.setText(getString(R.string.review_sure));
    }

    public final void chooseLater() {
        ResourceHelper.tracker(this).feedbackPromptLater();
        // Ends the prompt chain; nothing further is opened.
        finish();
    }

    public final void chooseSure() {
        ResourceHelper.tracker(this).feedbackPromptSure();
        // finish runs as soon as mailTeam returns, so this prompt closes without waiting for any
        // result from the helper.
        getHelper().mailTeam();
        finish();
    }

    public final void bindClickListeners() {
        ((ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseLater();
            }
        });
        ((ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseSure();
            }
        });
    }
}
