/*
 * Subclasses pass both flags to the constructor and write into the given header in collect.
 * Controller runs every collector once in init, and refresh runs only those with refresh true
 * again.
 */
package device.info;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds its fields to the registration header. A refreshing collector runs again before each update
 * sync, so a change in its fields is synced.
 */
public abstract class DeviceInfoCollector {
    public final boolean refresh;
    public final boolean network;

    public DeviceInfoCollector(boolean refresh, boolean network) {
        this.refresh = refresh;
        this.network = network;
    }

    /**
     * Controller ignores the returned boolean.
     */
    public abstract boolean collect(JSONObject jSONObject) throws JSONException;
}
