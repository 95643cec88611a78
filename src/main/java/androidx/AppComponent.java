package androidx;

/**
 * The application component: what the screens share for the whole run, the analytics tracker.
 */
public final class AppComponent {
    public static final Factory factory = new Factory();

    public final e69 tracker;

    public AppComponent(e69 tracker) {
        this.tracker = tracker;
    }

    public static final class Factory {
        public e69 createTracker() {
            return new e69();
        }
    }
}
