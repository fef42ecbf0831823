package app.scan;

import cleanwx.sdk.CleanLog;

public final class SnapshotWriteRunnable implements Runnable {
    public final AbstractCloudScanner.SnapshotCallback callback;
    public final boolean success;

    public SnapshotWriteRunnable(AbstractCloudScanner.SnapshotCallback snapshotCallback, boolean success) {
        callback = snapshotCallback;
        this.success = success;
    }

    @Override
    public final void run() {
        CleanLog.print(2, "createSnapShot, onSnapshotWriteResult1 : " + success);
        // Without a target, only the first log call runs. The success flag reaches the log text
        // but is never passed to onResult.
        if (callback.target != null) {
            CleanLog.print(2, "createSnapShot, onSnapshotWriteResult2 : " + success);
            callback.target.onResult();
        }
    }
}
