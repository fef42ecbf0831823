/*
 * Runs a repeating job on the controller's handler: start posts it, and each run reschedules
 * itself based on the outcome of doWork.
 */
package device.info;

import log.AdLog;

/**
 * A registration job on the controller's thread. After doWork it runs again in getPeriod() when it
 * succeeded, after the next of getIntervals() when it failed, and never once it is finished.
 */
public abstract class TaskBase implements Runnable {
    public final Controller controller;
    public boolean finished;
    private int failures;

    public TaskBase(Controller controller) {
        this.controller = controller;
    }

    public abstract String getTag();

    public abstract long[] getIntervals();

    public abstract void onStart();

    public abstract long getPeriod();

    public abstract boolean doWork();

    public final void start() {
        onStart();
        controller.handler.post(this);
    }

    @Override
    public final void run() {
        boolean ok = doWork();
        AdLog.debug("device_register", getTag() + (ok ? " ok" : " failed"));
        // doWork may set finished itself, which stops the chain before any repost.
        if (finished) {
            return;
        }
        long[] intervals = getIntervals();
        // With intervals {15s,30s,60s,180s,600s}, failures 0 waits 15s, and the sixth failure in a
        // row uses min(5,4)=4, so 600s; intervals needs at least one entry.
        long delay = ok ? getPeriod() : intervals[Math.min(failures, intervals.length - 1)];
        // Any success resets the count, so the next failure starts again at the first interval.
        failures = ok ? 0 : failures + 1;
        controller.handler.postDelayed(this, delay);
    }
}
