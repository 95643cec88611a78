/*
 * Holds the AnalyticsTracker passed to its constructor in a final field, so it cannot be swapped
 * later. The static factory's createTracker() builds a new tracker on each call.
 */
package androidx;

/**
 * The application component: what the screens share for the whole run, the analytics tracker.
 */
public final class AppComponent {
    public static final Factory factory = new Factory();

    public final AnalyticsTracker tracker;

    public AppComponent(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public static final class Factory {
        public AnalyticsTracker createTracker() {
            return new AnalyticsTracker();
        }
    }
}
