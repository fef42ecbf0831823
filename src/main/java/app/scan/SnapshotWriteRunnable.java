package app.scan;

import cleanwx.sdk.at;

public final class SnapshotWriteRunnable implements Runnable {
    public final AbstractCloudScanner.SnapshotCallback callback;
    public final boolean success;

    public SnapshotWriteRunnable(AbstractCloudScanner.SnapshotCallback snapshotCallback, boolean flag) {
        callback = snapshotCallback;
        success = flag;
    }

    @Override
    public final void run() {
        at.a(2, androidx.activity.d_2.c("createSnapShot, onSnapshotWriteResult1 : ").append(success).toString());
        // Without a target, only the first at.a call runs. The success flag reaches the at.a text
        // but is never passed to onResult.
        if (callback.target != null) {
            at.a(2, androidx.activity.d_2.c("createSnapShot, onSnapshotWriteResult2 : ").append(success).toString());
            callback.target.onResult();
        }
    }
}
