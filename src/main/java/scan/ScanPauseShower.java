/*
 * One callback: isQuit true means quit, false means continue.
 */
package scan;

/** Hears how the scan's pause dialog was left: quit, or continue the scan. */
public interface ScanPauseShower {
    void onFinish(boolean isQuit);
}
