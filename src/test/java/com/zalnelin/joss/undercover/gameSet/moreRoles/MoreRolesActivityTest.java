/*
 * Tests the special-roles screen in its three lock states: a fresh trial allowance, an exhausted
 * allowance and a recorded purchase. start seeds the allowance in the settings preferences, then
 * launches with the lovers, mr meme and revenger flags set to true, false and true. assertRows
 * compares every row with ROWS, and assertConfirmReturns presses confirm and reads the three
 * result extras. The purchase flag is cleared after each test so a purchase cannot carry into the
 * next one.
 */
package com.zalnelin.joss.undercover.gameSet.moreRoles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.ic6;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;
import com.zalnelin.joss.undercover.shop.ShopActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreRolesActivityTest {
    /** Each row: id, colour, title, description, image. */
    private static final int[][] ROWS = {
            {R.id.moreRolesLovers, R.color.loversPink, R.string.role_lovers, R.string.role_lovers_explanation, R.drawable.lovers_round_2},
            {R.id.moreRolesMrMeme, R.color.mrMemePurple, R.string.role_mr_meme, R.string.role_mr_meme_explanation, R.drawable.mr_meme_transparent_300_min},
            {R.id.moreRolesRevenger, R.color.revengerRed, R.string.role_revenger, R.string.role_revenger_explanation, R.drawable.revenger_transparent_300_min}};

    @After
    public void forgetPurchase() {
        ic6.SPECIAL_ROLES.recordPurchaseForTest(false);
    }

    /** A negative allowance leaves the fresh install's. */
    private static ActivityController<MoreRolesActivity> start(int allowance) {
        // commit writes synchronously, so the activity started below already reads the new
        // allowance. A negative value writes nothing and leaves the fresh-install default, which
        // shows as 2 games left.
        if (allowance >= 0) {
            TestSupport.context().getSharedPreferences("settings", 0).edit().putInt("special_roles_allowance", allowance).commit();
        }
        return Robolectric.buildActivity(MoreRolesActivity.class,
                MoreRolesActivity.Companion.createIntent(TestSupport.context(), true, false, true)).setup();
    }

    private static void assertRows(Activity a, boolean locked, boolean... ticks) {
        // Exactly three rows are checked, so ticks must hold at least three values; locked rows
        // show grayLight titles instead of the role colour, while their text and image stay the
        // same.
        for (int i = 0; i < 3; i++) {
            View row = a.findViewById(ROWS[i][0]);
            TextView title = row.findViewById(R.id.extraRoleTitle);
            assertEquals(a.getColor(locked ? R.color.grayLight : ROWS[i][1]), title.getCurrentTextColor());
            assertEquals(a.getString(ROWS[i][2]), title.getText().toString());
            assertEquals(a.getString(ROWS[i][3]), ((TextView) row.findViewById(R.id.extraRoleDescription)).getText().toString());
            // The image is identified by the drawable resource it was created from.
            assertEquals(ROWS[i][4], shadowOf(((ImageView) row.findViewById(R.id.extraRoleImage)).getDrawable()).getCreatedFromResId());
            assertEquals(ticks[i], ((CheckBox) row.findViewById(R.id.extraRoleCheckBox)).isChecked());
        }
    }

    private static void assertConfirmReturns(Activity a, boolean lovers, boolean mrMeme, boolean revenger) {
        a.findViewById(R.id.moreRolesConfirmButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // Each default is the opposite of the expected value, so a missing extra fails instead of
        // passing by chance.
        assertEquals(lovers, result.getBooleanExtra("Quick_189734", !lovers));
        assertEquals(mrMeme, result.getBooleanExtra("BigMac_621354", !mrMeme));
        assertEquals(revenger, result.getBooleanExtra("DoubleDown_156987", !revenger));
    }

    private static void assertShopOpened(Activity a) {
        ShopActivity2 shop = Robolectric.buildActivity(ShopActivity2.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The shop's product text names the special-roles product, which shows the shop was opened
        // for it.
        assertEquals("SPECIAL_ROLES: not purchasable here", ((TextView) shop.findViewById(R.id.shopProducts)).getText().toString());
    }

    @Test
    public void freshInstallShowsTrialAndTogglesRoles() {
        MoreRolesActivity a = start(-1).get();
        // With allowance left, the rows follow the intent flags: lovers and revenger ticked, mr
        // meme not.
        assertRows(a, false, true, false, true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.moreRolesAllowanceLayout).getVisibility());
        assertEquals("Free special-role games left: 2", ((TextView) a.findViewById(R.id.moreRolesAllowanceCount)).getText().toString());
        a.findViewById(R.id.moreRolesMrMeme).performClick();
        assertRows(a, false, true, true, true);
        assertConfirmReturns(a, true, true, true);
    }

    @Test
    public void noAllowanceLeftLocksRolesAndOffersTheShop() {
        MoreRolesActivity a = start(0).get();
        // At zero allowance every row is grey and unticked, whatever the intent asked for.
        assertRows(a, true, false, false, false);

        a.findViewById(R.id.moreRolesLovers).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.alert_get_more_roles_games), shadowOf(dialog).getMessage().toString());
        // Declining the alert starts nothing and leaves the rows locked; accepting it, further
        // down, opens the shop.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertRows(a, true, false, false, false);

        a.findViewById(R.id.moreRolesRevenger).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShopOpened(a);

        // A tap on the allowance counter also opens the shop.
        a.findViewById(R.id.moreRolesAllowanceLayout).performClick();
        assertShopOpened(a);
        // Confirm still returns the intent's original choices (true, false, true), even though the
        // locked rows show none of them ticked.
        assertConfirmReturns(a, true, false, true);
    }

    @Test
    public void purchaseUnlocksRolesOnReturnWhateverTheAllowance() {
        ActivityController<MoreRolesActivity> controller = start(0);
        ic6.SPECIAL_ROLES.recordPurchaseForTest(true);
        // The screen picks up the purchase on resume: pausing and resuming after recording it
        // unlocks the rows, restores the intent's ticks and hides the allowance counter, even with
        // zero allowance.
        MoreRolesActivity a = controller.pause().resume().get();
        assertRows(a, false, true, false, true);
        assertEquals(View.GONE, a.findViewById(R.id.moreRolesAllowanceLayout).getVisibility());
        a.findViewById(R.id.moreRolesLovers).performClick();
        // Once the roles are unlocked, a tap on lovers toggles it off directly, with no shop
        // alert.
        assertRows(a, false, false, false, true);
    }

    @Test
    public void comingSoonMailsTheTeam() {
        MoreRolesActivity a = start(-1).get();
        a.findViewById(R.id.moreRolesComingSoon).performClick();
        // Coming soon starts an ACTION_SENDTO intent whose data is a mailto URI.
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:team@example.com", mail.getDataString());
    }
}
