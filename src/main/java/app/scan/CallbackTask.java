/*
 * Runnable that calls the stored FinishCallback's onFinish; cloudQueryCallback posts it, with a
 * non-null callback, while SdkState is busy or restricted.
 */
package app.scan;

import callbacks.FinishCallback;

public final class CallbackTask implements Runnable {
    public final FinishCallback callback;

    public CallbackTask(FinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onFinish();
    }
}
