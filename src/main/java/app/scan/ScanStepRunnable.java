package app.scan;

/**
 * Forwards a scan step to the listener of the session's outer scanner.
 */
public final class ScanStepRunnable implements Runnable {

    public final MMCleanScanner.SessionTask owner;
    public final int index;
    public final int type;
    public final String tag;

    public ScanStepRunnable(MMCleanScanner.SessionTask task, int i, int i1, String s) {
        owner = task;
        index = i;
        type = i1;
        tag = s;
    }

    @Override
    public final void run() {
        owner.outer.listener.onStep();
    }
}
