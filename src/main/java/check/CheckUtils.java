/*
 * A click debounce shared by the whole app through one static timestamp.
 */
package check;

import android.os.SystemClock;

public final class CheckUtils {
    public static final long FAST_CLICK_MILLIS = 500L;
    private static long lastClickTime = -FAST_CLICK_MILLIS;

    /** True for a click within FAST_CLICK_MILLIS of the last one that went through. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Blocked clicks do not move lastClickTime, so clicks at 1000, 1300 and 1600 ms give pass,
        // block, pass.
        if (now - lastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
