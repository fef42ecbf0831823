/*
 * Wraps a sync listener so that a successful sync records, in slot 1 of SyncManager's shared hash
 * and timestamp arrays, the hash of this JSON's string form and the current time, before the
 * wrapped listener is told. Errors are forwarded unchanged and record nothing.
 */
package device.info;

import org.json.JSONObject;

public final class TimestampedCallback implements SyncCallbacks.SyncListener {
    public final SyncCallbacks.SyncListener callback;
    public final int index;
    public final JSONObject json;

    public TimestampedCallback(JSONObject json, SyncCallbacks.SyncListener callback) {
        this.index = 1;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        SyncManager.hashes[this.index] = this.json.toString().hashCode();
        SyncManager.timestamps[this.index] = System.currentTimeMillis();
        this.callback.onSuccess();
    }

    @Override
    public void onError(int code) {
        this.callback.onError(code);
    }
}
