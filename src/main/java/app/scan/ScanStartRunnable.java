/*
 * Stamps the outer scanner's cacheTime with the current wall-clock time, then calls the listener's
 * onStart, in that order.
 */
package app.scan;

public final class ScanStartRunnable implements Runnable {

    public final MMCleanScanner.SessionTask owner;

    public ScanStartRunnable(MMCleanScanner.SessionTask task) {
        owner = task;
    }

    @Override
    public final void run() {
        owner.outer.cacheTime = System.currentTimeMillis();
        owner.outer.listener.onStart();
    }
}
