/*
 * Checks that a tap on a popup's background closes it only when the popup was built as
 * dismissable. ShowRevengerPopup serves as the concrete GeneralPopup.
 */
package com.zalnelin.joss.undercover.popup;

import static org.junit.Assert.assertEquals;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;
import com.zalnelin.joss.undercover.game.popups.ShowRevengerPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GeneralPopupTest {
    @Test
    public void backgroundTapClosesOnlyDismissablePopup() {
        for (boolean dismissable : new boolean[]{true, false}) {
            // The activity is built here, so the dismissable flag and the color reach it through
            // the constructor. The intent is the one a real elimination launch would carry.
            GeneralPopup popup = ActivityController.of(new ShowRevengerPopup(dismissable, R.color.transparentBlack),
                    ShowRevengerPopup.Companion.createEliminationIntent(TestSupport.context(), "Ann")).setup().get();
            popup.findViewById(R.id.generalPopupBackground).performClick();
            assertEquals(dismissable, popup.isFinishing());
        }
    }
}
