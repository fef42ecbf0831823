/*
 * -1 means no time is stored yet; a stored time is never overwritten, so later launches keep the
 * first launch's time.
 */
package startup;

import prefs.PrefUtils;

/**
 * The first thing a launch does: on the first launch of an install it records the install time,
 * which the ad layer reads ("indtalled_time").
 */
public final class LaunchInitializer {
    public static void init() {
        if (PrefUtils.getLong("indtalled_time", -1L, null) == -1L) {
            PrefUtils.putLong("indtalled_time", System.currentTimeMillis(), null);
        }
    }
}
