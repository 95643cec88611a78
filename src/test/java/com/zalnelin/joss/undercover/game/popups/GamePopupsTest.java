/*
 * Tests the game's popup screens under Robolectric. It covers the word popup for each role and
 * special ability, the instruction popup in its drawing and picking forms, and the elimination
 * result. It also covers the lover, revenger and Mr. Meme notices, and the Mr. White guess and
 * wrong-guess popups. Sounds are checked through ShadowMediaPlayer, which reports every media
 * player the code creates, and follow-up screens through the queue of started activities. Each
 * popup is built from its own intent factory and driven by clicks, back presses and
 * enter-animation callbacks.
 */
package com.zalnelin.joss.undercover.game.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.PlayerRole;
import androidx.ScreenSize;
import androidx.SpecialAbility;
import androidx.appcompat.app.AlertDialog;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;
import com.zalnelin.joss.undercover.game.library.WordPair;
import com.zalnelin.joss.undercover.game.models.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamePopupsTest {
    private final Context context = TestSupport.context();
    /**
     * Gathers the shadow of every MediaPlayer created during a test; the create listener
     * registered in registerSounds fills it.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Cat is the civilian word and Dog the undercover word, the values the role cases below expect
     * to see.
     */
    private final WordPair words = new WordPair("Cat", "Dog");

    @Before
    public void registerSounds() throws IllegalAccessException {
        // ShadowMediaPlayer only accepts sources it has been told about. Each raw resource is
        // therefore registered under its android.resource URI, built from the package name and the
        // field's id. It gets a 100 ms duration and no preparation delay.
        for (Field raw : R.raw.class.getFields()) {
            // getInt(null) reads the static value of each R.raw field, which is that resource's
            // id.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/"
                    + raw.getInt(null)), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        // The listener is set before any popup starts, so no media player created during the test
        // is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private boolean played(int sound) {
        // A sound counts as played only if some created player has that resource id and is in the
        // STARTED state; a player that was created but never started doesn't count.
        return players.stream().anyMatch(p -> p.getSourceResId() == sound && p.getState() == ShadowMediaPlayer.State.STARTED);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through creation and resume, so its views are filled before the
        // test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Intent next(Activity activity) {
        // Returns and removes the next activity the popup started, or null if none. A later call
        // sees only starts that came after.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Player player(String name, PlayerRole role, SpecialAbility ability) {
        // Every test player has no avatar and no word, zero scores, and hasPickedWord false unless
        // a test sets it.
        return new Player(name, "", role, ability, "", 0, 0, false);
    }

    @Test
    public void wordPopupShowsEachRolesWordAndBadge() {
        // Each case holds the role, the boolean passed to createIntent, the expected word, and the
        // expected badge text, where null means the badge row is hidden.
        Object[][] cases = {{PlayerRole.CIVILIAN, false, "Cat", null}, {PlayerRole.UNDERCOVER, true, "Dog", "Undercover"},
                {PlayerRole.MR_WHITE, false, "You are Mr. White", "Mr. White"}};
        for (Object[] c : cases) {
            Player ann = player("Ann", (PlayerRole) c[0], null);
            ShowWordPopup popup = start(ShowWordPopup.class, ShowWordPopup.Companion.createIntent(context, ann, null, words, (Boolean) c[1]));
            assertEquals("Ann", text(popup, R.id.showWordPlayerName));
            assertEquals(c[2], text(popup, R.id.showWordWordDisplay));
            // Only Mr. White gets the no-word heading, with a sentence shown in place of a word.
            assertEquals(c[0] == PlayerRole.MR_WHITE ? "You have no word" : "Your word is", text(popup, R.id.showWordYourWordIs));
            assertEquals(c[3] != null, shown(popup, R.id.showWordRoleInfoLayout));
            if (c[3] != null) assertEquals(c[3], text(popup, R.id.showWordPlayerRoleType));
            // Without the lover ability the heart stays hidden and no follow-up screen starts.
            assertFalse(shown(popup, R.id.showWordHeart));
            assertNull(next(popup));
        }
    }

    @Test
    public void wordPopupOfLoverShowsPartnerAndOpensLoverPopupThenOkCloses() {
        // Bob is passed as the partner; Ann is the player whose word is shown.
        Player bob = player("Bob", PlayerRole.CIVILIAN, SpecialAbility.LOVER);
        ShowWordPopup popup = start(ShowWordPopup.class,
                ShowWordPopup.Companion.createIntent(context, player("Ann", PlayerRole.CIVILIAN, SpecialAbility.LOVER), bob, words, false));
        assertTrue(shown(popup, R.id.showWordLoverView) && shown(popup, R.id.showWordHeart));
        // A lover with a partner starts ShowLoverPopup at once. Bob hasn't picked his word yet,
        // and the lover text then points to the next player rather than naming him.
        Intent lover = next(popup);
        assertEquals(ShowLoverPopup.class.getName(), lover.getComponent().getClassName());
        assertTrue(text(start(ShowLoverPopup.class, lover), R.id.generalPopupInfo).startsWith("You are in love with the next player"));

        popup.findViewById(R.id.showWordOk).performClick();
        // OK plays pineco_561944 and closes the popup.
        assertTrue(played(R.raw.pineco_561944) && popup.isFinishing());
    }

    @Test
    public void wordPopupOpensNothingForLoverAloneAndWordPickForRevenger() {
        // A lover with no partner starts nothing.
        assertNull(next(start(ShowWordPopup.class,
                ShowWordPopup.Companion.createIntent(context, player("Ann", PlayerRole.CIVILIAN, SpecialAbility.LOVER), null, words, false))));
        // An undercover with the revenger ability starts ShowRevengerPopup, which shows the
        // picking message.
        Intent revenger = next(start(ShowWordPopup.class,
                ShowWordPopup.Companion.createIntent(context, player("Ann", PlayerRole.UNDERCOVER, SpecialAbility.REVENGER), null, words, false)));
        assertEquals(context.getString(R.string.revenger_picking_message),
                text(start(ShowRevengerPopup.class, revenger), R.id.generalPopupInfo));
    }

    @Test
    public void instructionDrawingIntentShowsNameAndDrawingWhichCloses() {
        InstructionPopup popup = start(InstructionPopup.class,
                InstructionPopup.Companion.createDrawingIntent(context, player("Ann", PlayerRole.CIVILIAN, null), true));
        assertEquals("Ann", text(popup, R.id.instructionTopText));
        assertEquals(context.getString(R.string.picking_instruction), text(popup, R.id.instructionLowerText));
        // The drawing form shows the drawing and hides the player's image. Tapping the drawing
        // itself plays pineco_561944 and closes the popup.
        assertTrue(shown(popup, R.id.instructionDrawing) && !shown(popup, R.id.instructionPlayerImage));

        popup.findViewById(R.id.instructionDrawing).performClick();
        assertTrue(played(R.raw.pineco_561944) && popup.isFinishing());
    }

    @Test
    public void instructionPickingIntentOpensMemePopupOnceAfterEnterAnimation() {
        Player ann = player("Ann", PlayerRole.CIVILIAN, null);
        // The third argument names this round's Mr. Meme, and null means there is none.
        InstructionPopup popup = start(InstructionPopup.class, InstructionPopup.Companion.createPickingIntent(context, ann, "Bob"));
        assertEquals(context.getString(R.string.describe_instruction), text(popup, R.id.instructionTopText));
        assertEquals("Ann starts!", text(popup, R.id.instructionLowerText));
        assertTrue(shown(popup, R.id.instructionPlayerImage) && !shown(popup, R.id.instructionDrawing));
        // Nothing starts before the enter animation has finished.
        assertNull(next(popup));
        // The callback comes twice, yet only one start is queued, as the assertNull after reading
        // it shows.
        popup.onEnterAnimationComplete();
        popup.onEnterAnimationComplete();
        ShowMrMemePopup meme = start(ShowMrMemePopup.class, next(popup));
        assertEquals("Bob is Mr. Meme this round!", text(meme, R.id.generalPopupInfo));
        // The meme popup plays the MR_MEME ability's sound when it opens.
        assertTrue(played(SpecialAbility.MR_MEME.soundId()));
        assertNull(next(popup));

        // With no Mr. Meme, the end of the animation starts nothing, and OK only closes the popup.
        InstructionPopup noMeme = start(InstructionPopup.class, InstructionPopup.Companion.createPickingIntent(context, ann, null));
        noMeme.onEnterAnimationComplete();
        assertNull(next(noMeme));
        noMeme.findViewById(R.id.instructionOk).performClick();
        assertTrue(noMeme.isFinishing());
    }

    @Test
    public void killingResultShowsRoleOrLovers() {
        // createIntent takes the eliminated player and their lover, null when there is none.
        ShowKillingResultPopup single = start(ShowKillingResultPopup.class,
                ShowKillingResultPopup.Companion.createIntent(context, player("Ann", PlayerRole.UNDERCOVER, null), null));
        assertEquals("Ann", text(single, R.id.showKilledPlayerName));
        // getCreatedFromResId tells which drawable resource the image was loaded from, here the
        // undercover role image.
        assertEquals(R.drawable.role_undercover, shadowOf(((ImageView) single
                .findViewById(R.id.showKilledPlayerRoleImage)).getDrawable()).getCreatedFromResId());
        assertEquals(context.getString(R.string.eliminated_undercover), text(single, R.id.showKillingResultText));
        // A single elimination plays its role's sound and not the lover sound.
        assertTrue(played(R.raw.eliminated_undercover) && !played(R.raw.ability_lover));
        assertFalse(shown(single, R.id.showKillingResultHeart) || shown(single, R.id.showKilledLoverName));

        ShowKillingResultPopup lovers = start(ShowKillingResultPopup.class, ShowKillingResultPopup.Companion.createIntent(context,
                player("Ann", PlayerRole.CIVILIAN, SpecialAbility.LOVER), player("Bob", PlayerRole.MR_WHITE, SpecialAbility.LOVER)));
        assertEquals("Bob", text(lovers, R.id.showKilledLoverName));
        assertTrue(shown(lovers, R.id.showKillingResultHeart) && shown(lovers, R.id.showKilledLoverRoleImage));
        assertEquals(context.getString(R.string.eliminated_lover), text(lovers, R.id.showKillingResultText));
        // With two lovers shown, the window has the whole screen width, the width expandLayout
        // sets.
        assertEquals(ScreenSize.width(), lovers.getWindow().getAttributes().width);
        // The lover sound plays instead of the role sound, so the civilian elimination sound
        // doesn't play.
        assertTrue(played(R.raw.ability_lover) && !played(R.raw.eliminated_civilian));
        lovers.findViewById(R.id.showKillingResultOk).performClick();
        assertTrue(played(R.raw.pineco_561944) && lovers.isFinishing());
    }

    @Test
    public void loverPopupNamesPartnerAndVibratesOnOpenAndClose() {
        Player bob = player("Bob", PlayerRole.CIVILIAN, SpecialAbility.LOVER);
        // With hasPickedWord true the text names Bob; in the word-popup test, where he hasn't
        // picked yet, it speaks of the next player.
        bob.setHasPickedWord(true);
        ShowLoverPopup popup = start(ShowLoverPopup.class, ShowLoverPopup.Companion.createIntent(context, bob));
        assertEquals("You are in love with Bob. " + context.getString(R.string.lovers_if_one_of_you),
                text(popup, R.id.generalPopupInfo));
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        // The popup vibrates as soon as it opens.
        assertTrue(shadowOf(vibrator).isVibrating());
        // Advancing the main looper's clock by one second lets that opening vibration end, so the
        // vibration seen after the click is a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(vibrator).isVibrating());
        popup.findViewById(R.id.generalPopupButton1).performClick();
        assertTrue(shadowOf(vibrator).isVibrating() && popup.isFinishing());
    }

    @Test
    public void revengerEliminationShowsNameInBoldAndCannotVibrate() {
        // The shadow vibrator reports no vibrator hardware, and the popup is expected not to
        // vibrate at all.
        shadowOf(context.getSystemService(Vibrator.class)).setHasVibrator(false);
        ShowRevengerPopup popup = start(ShowRevengerPopup.class, ShowRevengerPopup.Companion.createEliminationIntent(context, "Ann"));
        TextView info = popup.findViewById(R.id.generalPopupInfo);
        assertEquals("Ann\n" + context.getString(R.string.revenger_killing_message), info.getText().toString());
        // The first three characters, Ann, carry a bold StyleSpan.
        assertEquals(Typeface.BOLD, ((Spanned) info.getText()).getSpans(0, 3, StyleSpan.class)[0].getStyle());
        assertFalse(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
        popup.findViewById(R.id.generalPopupButton1).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void memePopupIgnoresBackgroundAndOkCloses() {
        ShowMrMemePopup popup = start(ShowMrMemePopup.class, ShowMrMemePopup.companion.newIntent(context, "Ann"));
        // A tap on the background doesn't close this popup; only its button does.
        popup.findViewById(R.id.generalPopupBackground).performClick();
        assertFalse(popup.isFinishing());
        popup.findViewById(R.id.generalPopupButton1).performClick();
        assertTrue(popup.isFinishing());
    }

    private MrWhiteGuessPopup guess(String word) {
        // The guess popup is started with a plain intent that carries only playerName.
        MrWhiteGuessPopup popup = start(MrWhiteGuessPopup.class, new Intent(context, MrWhiteGuessPopup.class).putExtra("playerName", "Zoe"));
        ((EditText) popup.findViewById(R.id.mrWhiteGuessWord)).setText(word);
        return popup;
    }

    @Test
    public void mrWhiteGuessReturnsTrimmedWord() {
        // The spaces around Cat are trimmed, and guessWord comes back as Cat.
        MrWhiteGuessPopup popup = guess("  Cat ");
        assertEquals("Zoe, guess the civilians' word:", text(popup, R.id.mrWhiteGuessInstruction));
        // caterpie_11029462 plays as soon as the popup opens, before any guess is made.
        assertTrue(played(R.raw.caterpie_11029462));
        popup.findViewById(R.id.mrWhiteGuessOk).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals("Cat", shadowOf(popup).getResultIntent().getStringExtra("guessWord"));
        assertTrue(played(R.raw.pineco_561944) && popup.isFinishing());
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mrWhiteEmptyGuessOrBackAsksBeforeLeaving() {
        MrWhiteGuessPopup popup = guess(" ");
        // A touch released outside the window, at -100, -100, doesn't close the popup.
        popup.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -100, -100, 0));
        assertFalse(popup.isFinishing());
        // OK with a blank guess asks first, and the negative answer keeps the popup open.
        popup.findViewById(R.id.mrWhiteGuessOk).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(popup.isFinishing());
        // Back asks the same question. The positive answer returns RESULT_OK with guessWord empty,
        // which is the single typed space after trimming.
        popup.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals("", shadowOf(popup).getResultIntent().getStringExtra("guessWord"));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void mrWhiteIsWrongOkOrBackReturnsOk() {
        // mareep_712344 plays when the popup opens.
        MrWhiteIsWrongPopup popup = start(MrWhiteIsWrongPopup.class, new Intent(context, MrWhiteIsWrongPopup.class));
        assertTrue(played(R.raw.mareep_712344));
        // The OK button and back both leave with RESULT_OK, so the caller gets the same result
        // either way.
        popup.findViewById(R.id.mrWhiteIsWrongOk).performClick();
        assertTrue(shadowOf(popup).getResultCode() == Activity.RESULT_OK && popup.isFinishing());
        popup = start(MrWhiteIsWrongPopup.class, new Intent(context, MrWhiteIsWrongPopup.class));
        popup.onBackPressed();
        assertTrue(shadowOf(popup).getResultCode() == Activity.RESULT_OK && popup.isFinishing());
    }
}
