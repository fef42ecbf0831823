/*
 * Runnable that calls the stored FinishCallback's onFinish; cloudQueryCallback posts it when
 * network use is disabled, so callers get the same call as a normal finish.
 */
package app.scan;

import callbacks.FinishCallback;

public final class FailureCallbackTask implements Runnable {
    public final FinishCallback callback;

    public FailureCallbackTask(FinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onFinish();
    }
}
