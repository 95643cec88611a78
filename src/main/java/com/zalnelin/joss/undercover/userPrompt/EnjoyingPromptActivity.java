/*
 * Shows the first prompt screen and sends each of its two answers to a follow-up prompt. onCreate
 * lets UserPromptActivity inflate the shared layout and its rounded card background, then fills in
 * this screen's texts, button colors and click handlers. Answer one leads to
 * FeedbackPromptActivity and answer two to ReviewPromptActivity. Either choice is reported to the
 * tracker first, then the card animates out. Only when that animation ends does the next screen
 * start and this one finish.
 */
package com.zalnelin.joss.undercover.userPrompt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.ResourceHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.p76;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.general.views.ScaleChangeTextView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnjoyingPromptActivity extends UserPromptActivity {
    /**
     * Per-instance cache of views keyed by resource id. It shadows the field of the same name in
     * UserPromptActivity, and because findView is overridden, lookups made by base-class methods
     * on this activity fill this map.
     */
    public HashMap viewCache;

    @Override
    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        // A null result is stored too, but a stored null reads as a miss above, so an id with no
        // view is searched again on every call.
        View found = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), found);
        return found;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets this screen's enter animation to slide_in_left and the exit animation of the screen
        // underneath to hold, replacing the default transition for this start.
        overridePendingTransition(R.anim.slide_in_left, R.anim.hold);
        ResourceHelper.tracker(this).enjoyingPromptShown();
        p76.a.S(this);
        // These three steps rely on super.onCreate having set the content view; without it
        // findView returns null and the not-null checks below throw.
        setMessageTexts();
        applyButtonColors();
        bindClickListeners();
    }

    public final void applyButtonColors() {
        // Answer one uses a single color for its text and outline, while answer two gets a
        // gradient between two shades.
        applyAnswerOneColor(ResourceHelper.color(this, R.color.promptButtonBlue));
        applyAnswerTwoBackground(ResourceHelper.color(this, R.color.promptButtonBlue), ResourceHelper.color(this, R.color.promptButtonBlueEnd));
    }

    public final void setMessageTexts() {
        TextView textView = (TextView) findView(R.id.tv_user_prompt_message);
        // Throws NullPointerException carrying this name if the layout lacks the view, so a
        // missing id fails here rather than inside setText.
        Intrinsics.checkNotNullExpressionValue(textView, "tv_user_prompt_message");
        textView.setText(getString(R.string.enjoying_message));
        TextView textView2 = (ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_1);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_user_prompt_answer_1");
        textView2.setText(getString(R.string.enjoying_button_1));
        TextView textView3 = (ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_2);
        Intrinsics.checkNotNullExpressionValue(textView3, "tv_user_prompt_answer_2");
        textView3.setText(getString(R.string.enjoying_button_2));
    }

    public final void chooseFeedback() {
        // The choice is reported at tap time, before the 400 ms animation starts.
        ResourceHelper.tracker(this).enjoyingPromptFeedback();
        // Opens the feedback prompt once the closing animation has ended
        final class OpenFeedbackPromptAction extends Lambda<Unit> implements Function0<Unit> {
            public OpenFeedbackPromptAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                EnjoyingPromptActivity.this.openFeedbackPrompt();
                return Unit.INSTANCE;
            }
        }
        // Starting the next activity is deferred to the animation's end action, so the card has
        // faded out before FeedbackPromptActivity slides in.
        animateOut(new OpenFeedbackPromptAction());
    }

    public final void openFeedbackPrompt() {
        startActivity(new Intent(this, FeedbackPromptActivity.class));
        // Finishing right after the start removes this prompt from the back stack, so pressing
        // back on the next prompt does not return here.
        finish();
    }

    public final void chooseReview() {
        ResourceHelper.tracker(this).enjoyingPromptReview();
        // Opens the review prompt once the closing animation has ended
        final class OpenReviewPromptAction extends Lambda<Unit> implements Function0<Unit> {
            public OpenReviewPromptAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                EnjoyingPromptActivity.this.openReviewPrompt();
                return Unit.INSTANCE;
            }
        }
        animateOut(new OpenReviewPromptAction());
    }

    public final void openReviewPrompt() {
        startActivity(new Intent(this, ReviewPromptActivity.class));
        finish();
    }

    /**
     * Both answers are wired the same way: a tap calls its choose method, which tracks the choice
     * and then animates out before moving on.
     */
    public final void bindClickListeners() {
        ((ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFeedback();
            }
        });
        ((ScaleChangeTextView) findView(R.id.tv_user_prompt_answer_2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseReview();
            }
        });
    }

    /**
     * The animation lasts 400 ms with an accelerate factor of 3, so progress follows t^6. At 200
     * ms only about 1.6% of the fade to alpha 0 and the shrink to 20% scale has happened. Only a
     * non-null endAction is wrapped in a Runnable.
     */
    public final void animateOut(Function0<Unit> endAction) {
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(3.0f);
        // Animates the whole card layout rather than the window, so the message and both buttons
        // shrink and fade together.
        ConstraintLayout constraintLayout = (ConstraintLayout) findView(R.id.ly_user_prompt_background);
        // Scaling both axes to 0.2 around the default pivot, the view's center, keeps the card
        // centered as it shrinks. The method reference adapts the Kotlin function to the Runnable
        // that withEndAction takes.
        constraintLayout.animate().setInterpolator(accelerateInterpolator).setDuration(400).alpha(0.0f).scaleY(0.2f).scaleX(0.2f).withEndAction(endAction != null ? endAction::invoke : null).start();
    }
}
