/*
 * Receives reports of device identifiers, of errors with name, message and stack trace, and of
 * JSON payloads and JSON events with a success flag.
 */
package device.info;

import org.json.JSONObject;

public interface ReportCallback {
    void reportDeviceInfo(boolean success, String deviceId, String oaid, String aaid, String vaid, String udid, String sn);
    void reportError(String errName, String errMsg, String stacktrace);
    void reportJson(boolean success, JSONObject json);
    void reportJsonEvent(boolean success, JSONObject json);
}
