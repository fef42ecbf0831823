/*
 * Both fields start at 0 and live only in memory, so each new process starts at 0 again.
 */
package monitor;

/**
 * The charge bounds that ICapacity's setMinCapacity and setMaxCapacity set, shared by every
 * capacity binder in the process.
 */
public final class CapacityState {
    public static long maxCapacity;
    public static long minCapacity;
}
