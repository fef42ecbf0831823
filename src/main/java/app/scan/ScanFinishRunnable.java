/*
 * Calls onFinish on the session's outer scanner listener. The elapsed time and the item list held
 * here are not passed to it.
 */
package app.scan;

import java.util.List;

public final class ScanFinishRunnable implements Runnable {
    public final MMCleanScanner.SessionTask owner;
    public final long elapsed;
    public final List items;

    public ScanFinishRunnable(MMCleanScanner.SessionTask task, long elapsed, List items) {
        owner = task;
        this.elapsed = elapsed;
        this.items = items;
    }

    @Override
    public final void run() {
        owner.outer.listener.onFinish();
    }
}
