/*
 * Runnable that calls onSnapShot on the stored callback and does nothing when the callback is
 * null; createSnapShot posts it to uiHandler with token.
 */
package app.scan;

import callbacks.SnapShotCallback;

public final class SnapShotTask implements Runnable {
    public final SnapShotCallback callback;

    public SnapShotTask(SnapShotCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.callback != null) {
            this.callback.onSnapShot();
        }
    }
}
