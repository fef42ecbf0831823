/*
 * An enum used as a singleton.
 */
package status;

import prefs.PrefUtils;

/**
 * App-wide state that pages consult.
 */
public enum AppStatus {
    INSTANCE;

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** The exit reminder is due at most once a day; asking takes it. */
    public boolean hasReminder() {
        long now = System.currentTimeMillis();
        // Math.abs treats a clock moved back like one moved forward: a stamp 2 hours in the future
        // gives an abs difference of 2 hours and still blocks.
        if (Math.abs(now - PrefUtils.getLong("last_exit_reminder_time", 0L, null)) < DAY) {
            return false;
        }
        // Stamped only when returning true, so the day runs from the last reminder granted.
        PrefUtils.putLong("last_exit_reminder_time", now, null);
        return true;
    }
}
