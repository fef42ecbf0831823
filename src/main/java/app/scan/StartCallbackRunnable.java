/*
 * Signals the start of a deletion by calling onStart on the held callback, and skips the call when
 * the callback is null.
 */
package app.scan;

import listener.DeleteCallback;

public final class StartCallbackRunnable implements Runnable {

    public final DeleteCallback callback;

    public StartCallbackRunnable(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        DeleteCallback callback = this.callback;
        if (callback != null) {
            callback.onStart();
        }
    }
}
