/*
 * Checks under Robolectric that the application hands out a single app component, that the
 * component holds an analytics tracker, and that this tracker is the same object
 * AnalyticsTracker.of returns for the application.
 */
package com.zalnelin.joss.undercover;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.AnalyticsTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startsWithItsComponentAndTracker() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // Two calls return the same object, so the component is built once and reused.
        assertSame(application.getAppComponent(), application.getAppComponent());
        assertNotNull(application.getAppComponent().tracker);
        assertSame(application.getAppComponent().tracker, AnalyticsTracker.of(application));
    }
}
