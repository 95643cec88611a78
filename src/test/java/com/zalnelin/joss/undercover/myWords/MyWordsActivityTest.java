/*
 * Checks the personal word list screen in two states. With no rows it shows the empty message.
 * After two rows are inserted, a newly started screen lists each pair as "word1 / word2" in its
 * own view and hides that message.
 */
package com.zalnelin.joss.undercover.myWords;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelin.joss.undercover.R;
import com.zalnelin.joss.undercover.TestSupport;
import com.zalnelin.joss.undercover.general.database.wordPairs.personal.PersonalWordPairsDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWordsActivityTest {
    @Before
    @After
    public void reset() {
        TestSupport.resetDatabases();
    }

    private static MyWordsActivity start() {
        return Robolectric.buildActivity(MyWordsActivity.class).setup().get();
    }

    @Test
    public void listsThePersonalPairsOrSaysThereAreNone() throws InterruptedException {
        MyWordsActivity empty = start();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.myWordsEmpty).getVisibility());

        // The insert runs on its own thread and is joined before the next screen starts, since
        // Room rejects main-thread queries by default. One row is unplayed (0) and one played (1),
        // and both must be listed.
        Thread insert = new Thread(() -> PersonalWordPairsDatabase.Companion.getInstance(TestSupport.context()).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO wordPairsDatabase (uid, word1, word2, hasBeenPlayed) VALUES (?, ?, ?, 0), (?, ?, ?, 1)",
                        new Object[]{"1", "Cat", "Dog", "2", "Sea", "Lake"}));
        insert.start();
        insert.join();
        // A new screen is started so that it loads the rows now present.
        MyWordsActivity screen = start();
        LinearLayout list = screen.findViewById(R.id.myWordsList);
        // The list is waited for rather than read at once. Three children means one view at index
        // 0 and the two pairs at 1 and 2.
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Cat / Dog", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("Sea / Lake", ((TextView) list.getChildAt(2)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.myWordsEmpty).getVisibility());
    }
}
