/*
 * Declares the listener a device-info sync reports its result to.
 */
package device.info;

public final class SyncCallbacks {

    public interface SyncListener {
        void onSuccess();

        void onError(int code);
    }
}
