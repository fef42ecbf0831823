/*
 * Every minute, while the device state status is non-zero, pushes the current device info through
 * SyncManager.sync when its string hash differs from the last hash synced successfully. lastHash
 * changes only in onSuccess, so failed syncs are retried on later runs. The run returns true
 * unless an exception is thrown.
 */
package device.info;

import log.AdLog;

import org.json.JSONObject;

public final class UpdateTask extends TaskBase {
    public int lastHash;

    @Override
    public final String getTag() {
        return "up";
    }

    @Override
    public final long[] getIntervals() {
        return new long[]{60000L};
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final long getPeriod() {
        return 60000L;
    }

    public UpdateTask(Controller controller) {
        super(controller);
    }

    @Override
    public final boolean doWork() {
        try {
            DeviceState state = this.controller.state;
            final JSONObject info = DeviceInfo.getInfo();
            // lastHash starts at 0, so the first run with info syncs unless the info's hash
            // happens to be 0.
            if (state.getStatus() != 0 && info != null && this.lastHash != info.toString().hashCode()) {
                SyncManager.sync(this.controller, info, new SyncCallbacks.SyncListener() {
                    @Override
                    public void onSuccess() {
                        UpdateTask.this.lastHash = info.toString().hashCode();
                    }

                    @Override
                    public void onError(int code) {
                        AdLog.info("device_register", "sync error: " + code);
                    }
                });
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
