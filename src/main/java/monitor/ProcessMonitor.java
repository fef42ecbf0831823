/*
 * One eager instance holds the mark; mark overwrites it, and lastMark stays 0 until the first
 * call.
 */
package monitor;

/**
 * Which function page the app's process ran last (1 for the trash clean).
 */
public final class ProcessMonitor {
    private static final ProcessMonitor INSTANCE = new ProcessMonitor();
    public int lastMark;

    public static ProcessMonitor getInstance() {
        return INSTANCE;
    }

    public void mark(int function) {
        lastMark = function;
    }
}
