/*
 * Logs the snapshot scan result under the tag WxQqClean, but only when the owner has a result
 * handler whose listener is non-null. No listener method is called.
 */
package app.scan;

import android.util.Log;

public final class SnapshotResultRunnable implements Runnable {

    public final MMCleanScanner owner;
    public final boolean success;

    public SnapshotResultRunnable(MMCleanScanner scanner, boolean success) {
        owner = scanner;
        this.success = success;
    }

    @Override
    public final void run() {
        if (owner.resultHandler != null && owner.resultHandler.listener != null) {
            Log.d("WxQqClean", "onSnapShotScanResult: " + success);
        }
    }
}
