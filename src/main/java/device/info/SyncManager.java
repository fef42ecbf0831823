/*
 * Posts the device info as UTF-8 JSON to the sync URL on the calling thread and maps the reply
 * onto the listener, through a wrapper built with the info. The static arrays are shared by every
 * caller.
 */
package device.info;

import java.nio.charset.StandardCharsets;

import log.AdLog;

import org.json.JSONObject;

/**
 * Sends the device info to the server. Slot 1 of the arrays holds the hash of the info last synced
 * and its time.
 */
public final class SyncManager {
    public static final int[] hashes = new int[2];
    public static final long[] timestamps = new long[2];

    /**
     * Posts the info; the listener hears onSuccess when the server answers "success", else onError
     * with the server's error_code, or -1 without an answer.
     */
    public static void sync(Controller controller, JSONObject info, SyncCallbacks.SyncListener listener) {
        // The wrapper, not the listener, hears the result, so it gets the info along with it.
        SyncCallbacks.SyncListener callback = new TimestampedCallback(info, listener);
        JSONObject reply = null;
        try {
            String body = UrlUtils.request(1, controller.getUrlConfig().syncUrl,
                    info.toString().getBytes(StandardCharsets.UTF_8), "application/json");
            // A non-2xx answer gives a null body, and an unparsable body throws into the catch;
            // both leave reply null.
            reply = body == null ? null : new JSONObject(body);
        } catch (Exception e) {
            AdLog.error("device_register", e);
        }
        if (reply != null && "success".equals(reply.optString("message"))) {
            callback.onSuccess();
        } else {
            // A reply without error_code reports -1, the same as no reply.
            callback.onError(reply == null ? -1 : reply.optInt("error_code", -1));
        }
    }
}
