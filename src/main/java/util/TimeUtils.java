/*
 * Counts the calendar-day boundaries in the default time zone between a given moment and now.
 */
package util;

import java.util.TimeZone;

public final class TimeUtils {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Calendar days, in the local time zone, from time to now: 0 on the same day.
     */
    public static long daysBetweenNow(long time) {
        long now = System.currentTimeMillis();
        TimeZone zone = TimeZone.getDefault();
        // Each moment gets its own zone offset before dividing, so days turn at local midnight.
        // For example, 23:00 to 01:00 the next morning gives 1.
        return (now + zone.getOffset(now)) / DAY - (time + zone.getOffset(time)) / DAY;
    }
}
