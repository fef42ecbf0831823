/*
 * Controller's registration thread writes both volatile fields, and any thread can read them. The
 * getters only return them.
 */
package device.info;

import org.json.JSONObject;

/**
 * Status 0 until the header is collected, 1 after; the config is the header.
 */
public final class DeviceState {
    public volatile int status;
    public volatile JSONObject config;

    public int getStatus() {
        return status;
    }

    public JSONObject getConfig() {
        return config;
    }
}
