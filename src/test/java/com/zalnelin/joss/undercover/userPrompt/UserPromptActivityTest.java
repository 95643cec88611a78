/*
 * Checks the three rating prompts. The enjoying prompt records that it was shown, then leads to
 * the feedback prompt or the review prompt. The feedback prompt either closes or opens a mail
 * draft, and the review prompt either closes or opens this package's store page. Every answer must
 * finish the prompt, and tap() returns the one activity it started, or null.
 */
package com.zalnelin.joss.undercover.userPrompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserPromptActivityTest {
    /**
     * On every prompt the first answer slot is the decline and the second the accept.
     */
    private static final int LATER = R.id.tv_user_prompt_answer_1, SURE = R.id.tv_user_prompt_answer_2;

    private static Activity start(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps an answer, idles the main looper (its Choreographer advances the clock, so animations end) and returns what was opened. */
    private static Intent tap(Activity a, int answer) {
        a.findViewById(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every answer, decline or accept, must close the prompt, so each tap asserts it.
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent tap(Class<? extends Activity> screen, int answer) {
        return tap(start(screen), answer);
    }

    @Test
    public void enjoyingPromptRecordsItselfAndLeadsToFeedbackOrReview() {
        Activity a = start(EnjoyingPromptActivity.class);
        assertEquals("Do you enjoy the game?", text(a, R.id.tv_user_prompt_message));
        assertEquals("Not really", text(a, LATER));
        assertEquals("Yes!", text(a, SURE));
        View card = a.findViewById(R.id.ly_user_prompt_background);
        assertEquals(a.getColor(R.color.white), ((GradientDrawable) card.getBackground()).getColor().getDefaultColor());
        // Showing the prompt must store "rating_prompt_shown" in the settings preferences. Only
        // its presence is checked, not its value.
        assertTrue(TestSupport.context().getSharedPreferences("settings", 0).contains("rating_prompt_shown"));
        // It must also log "enjoying_prompt_shown" under the Analytics tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("enjoying_prompt_shown")));

        assertEquals(FeedbackPromptActivity.class.getName(), tap(a, LATER).getComponent().getClassName());
        // Once the looper is idle, the card must have reached the end of its exit animation: alpha
        // 0 and scale 0.2.
        assertEquals(0f, card.getAlpha(), 1e-4f);
        assertEquals(0.2f, card.getScaleX(), 1e-4f);
        // A new prompt is started for the accept answer, because the first one is already
        // finishing.
        assertEquals(ReviewPromptActivity.class.getName(), tap(EnjoyingPromptActivity.class, SURE).getComponent().getClassName());
    }

    @Test
    public void feedbackPromptFinishesOrMailsTheTeam() {
        // The decline opens nothing, so no started intent is found.
        assertNull(tap(FeedbackPromptActivity.class, LATER));
        Intent mail = tap(FeedbackPromptActivity.class, SURE);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:team@example.com", mail.getDataString());
    }

    @Test
    public void reviewPromptNamesTheStoreAndOpensThisPackagesPage() {
        assertEquals("Would you rate us on Google Play?", text(start(ReviewPromptActivity.class), R.id.tv_user_prompt_message));
        assertNull(tap(ReviewPromptActivity.class, LATER));
        Intent store = tap(ReviewPromptActivity.class, SURE);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.zalnelin.joss.undercover", store.getDataString());
    }
}
