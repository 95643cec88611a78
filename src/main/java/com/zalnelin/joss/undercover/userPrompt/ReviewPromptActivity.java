/*
 * Builds the review screen's texts from a format string that takes the store name, and gives its
 * buttons the review colors. The ExternalLinks helper is created lazily on the first getHelper
 * call, so a run that only taps answer one never builds it. Each tap reports its choice to the
 * tracker before the screen finishes.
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

/**
 * Prompt reached from the first screen's answer two. Like FeedbackPromptActivity, both answers
 * close it, but "sure" opens the store page instead of mailing the team.
 */
public final class ReviewPromptActivity extends UserPromptActivity {
    public HashMap viewCache;
    /**
     * Built on the first getHelper call, which only chooseSure makes, so tapping answer one never
     * constructs it.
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
        // As in the other prompts, a missing id is stored as null and is looked up again on the
        // next call.
        View found = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), found);
        return found;
    }

    public ReviewPromptActivity() {
        // Lazily creates the helper bound to this activity
        final class HelperInitializer extends Lambda<ExternalLinks> implements Function0<ExternalLinks> {
            public HelperInitializer() {
                super(0);
            }

            @Override
            public final ExternalLinks invoke() {
                return new ExternalLinks(ReviewPromptActivity.this);
            }
        }
        // The default synchronized lazy guarantees a single helper per activity, even if getHelper
        // were reached from two threads.
        helper = LazyKt.lazy(new HelperInitializer());
    }

    public final ExternalLinks getHelper() {
        return (ExternalLinks) this.helper.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, which has already inflated the layout that the steps below
        // look up.
        overridePendingTransition(R.anim.slide_in_left, R.anim.hold);
        ResourceHelper.tracker(this).reviewPromptShown();
        setMessageTexts();
        applyButtonColors();
        bindClickListeners();
    }

    public final void applyButtonColors() {
        applyAnswerOneColor(ResourceHelper.color(this, R.color.reviewButtonEnd));
        applyAnswerTwoBackground(ResourceHelper.color(this, R.color.reviewButtonStart), ResourceHelper.color(this, R.color.reviewButtonEnd));
    }

    public final void setMessageTexts() {
        TextView textView = (TextView) findView(R.id.tv_user_prompt_message);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_user_prompt_message");
        String string = getString(R.string.review_message);
        // Throws NullPointerException naming the getString call if the resource lookup came back
        // null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.review_message)");
        // The store name fills the first format specifier. For example, a message "Rate us on %s"
        // becomes that sentence with the store name in place of %s. String.format uses the default
        // locale and ignores extra arguments, so a message with no specifier passes through
        // unchanged.
        String format = String.format(string, getString(R.string.store_name));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
        textView.setText(format);
        TextView textView2 = (ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_1);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_user_prompt_answer_1");
        textView2.setText(getString(R.string.later));
        TextView textView3 = (ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_2);
        Intrinsics.checkNotNullExpressionValue(textView3, "tv_user_prompt_answer_2");
        textView3.setText(getString(R.string.review_sure));
    }

    public final void chooseLater() {
        ResourceHelper.tracker(this).reviewPromptLater();
        // Closes the prompt with nothing further opened.
        finish();
    }

    public final void chooseSure() {
        ResourceHelper.tracker(this).reviewPromptSure();
        // The store page is requested before finish, while the activity the helper was built with
        // is still running.
        getHelper().openStorePage();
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
