/*
 * Drives the language picker as a user would. The list must show a full-width header and then the
 * language names in a fixed order. Tapping one must store it in the settings preferences, make it
 * the default and app locale, and close the screen with RESULT_OK.
 */
package com.zalnelin.joss.undercover.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageSetActivity2Test {
    @Test
    public void listsHeaderThenLanguagesAndAppliesThePickedOne() {
        LanguageSetActivity2 screen = Robolectric.buildActivity(LanguageSetActivity2.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.q3);
        assertEquals("Choose your language", ((TextView) list.getChildAt(0)).getText().toString());
        // The header must span the whole width of the list.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        StringBuilder names = new StringBuilder();
        // Index 0 is the header, so names start at 1. Each name is followed by a comma, which is
        // why the expected string ends in one.
        for (int i = 1; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i)).getText()).append(',');
        }
        assertEquals("Deutsch,English,Español,Français,Italiano,Nederlands,Português,", names.toString());

        // Child 4 is the fourth name after the header in the order asserted above, Français, whose
        // language code is fr.
        list.getChildAt(4).performClick();
        // The choice is checked in three places: the "language" key in the settings preferences,
        // the JVM default locale, and the first locale of the application's configuration.
        assertEquals("fr", TestSupport.context().getSharedPreferences("settings", 0).getString("language", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", TestSupport.context().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
