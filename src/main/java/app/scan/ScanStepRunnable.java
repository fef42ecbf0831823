/*
 * Calls the outer scanner listener's onStep. The done count, the total and the path stored at
 * construction are not handed to it.
 */
package app.scan;

public final class ScanStepRunnable implements Runnable {

    public final MMCleanScanner.SessionTask owner;
    public final int done;
    public final int total;
    public final String path;

    public ScanStepRunnable(MMCleanScanner.SessionTask task, int done, int total, String path) {
        owner = task;
        this.done = done;
        this.total = total;
        this.path = path;
    }

    @Override
    public final void run() {
        owner.outer.listener.onStep();
    }
}
