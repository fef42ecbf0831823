/*
 * Controller.init sets controller once the header is collected. Until then getInfo returns null;
 * afterwards it delegates to refresh.
 */
package device.info;

import network.RequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The running registration's device info, and the builder its requests start from.
 */
public final class DeviceInfo {
    public static Controller controller;

    /**
     * The header with its refreshing collectors run again: the same object while nothing changed.
     */
    public static JSONObject getInfo() throws JSONException {
        return controller == null ? null : controller.refresh();
    }

    public static RequestBuilder getBuilder() {
        // Returns a new builder on each call.
        return new RequestBuilder();
    }
}
