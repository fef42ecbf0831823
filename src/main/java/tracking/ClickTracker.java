/*
 * The one holder instance owns a single Reporter; reportClick overwrites clicked, which is
 * volatile so every thread reads the latest flag.
 */
package tracking;

/**
 * The last ad click's flag, as the networks' listeners report it.
 */
public final class ClickTracker {
    public final Reporter reporter = new Reporter();

    public static final class Holder {
        public static final ClickTracker INSTANCE = new ClickTracker();
    }

    public static final class Reporter {
        public volatile boolean clicked;

        public void reportClick(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
