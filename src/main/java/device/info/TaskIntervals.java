/*
 * Holds the default retry schedule, in milliseconds, for failing tasks.
 */
package device.info;

public final class TaskIntervals {
    /**
     * Retry delays after failures in a row; the last one repeats.
     */
    public static final long[] DEFAULTS_INT = {15000L, 30000L, 60000L, 180000L, 600000L};
}
