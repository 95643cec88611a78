/*
 * A command-line entry point that runs one Robolectric test, Launch, through JUnitCore. The test
 * starts the activity named by the activity system property and takes it through setup to visible.
 * It then prints the view tree from the window's decor view down. main prints each failure's stack
 * trace and exits with 1 on any failure and 0 otherwise.
 */
package com.zalnelin.joss.undercover;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the screen named by -Dactivity (a class name; a leading dot stands for the app's package)
 * under Robolectric and prints its views: class, id and text. Run through the README's command.
 */
public final class ScreenRunner {
    public static void main(String[] args) {
        // The work sits in a test class because RobolectricTestRunner has to build the Android
        // environment before any activity can be created.
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Launch {
        @Test
        public void launch() throws ClassNotFoundException {
            String name = System.getProperty("activity");
            // A name such as .rules.RulesActivity gets the app's package put in front of it; a
            // full class name passes through unchanged.
            if (name.startsWith(".")) {
                name = "com.zalnelin.joss.undercover" + name;
            }
            // asSubclass throws when the named class isn't an Activity. setup takes the activity
            // through creation and resume, and visible attaches its window so the views exist when
            // they are printed.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().visible().get();
            print(activity.getWindow().getDecorView(), "");
        }

        /**
         * Prints one line per view, in depth-first order, with each level of children indented two
         * more spaces. For example, a hidden TextView with id title and text Hi prints as TextView
         * #title "Hi" (hidden).
         */
        private static void print(View view, String indent) {
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    // Resource ids print by their entry name. Ids assigned in code have no entry
                    // and throw NotFoundException, so their number is printed instead.
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException e) {
                    line.append(" #").append(view.getId());
                }
            }
            // Only non-empty text is printed, in quotes.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            // INVISIBLE and GONE both print as hidden.
            if (view.getVisibility() != View.VISIBLE) {
                line.append(" (hidden)");
            }
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
