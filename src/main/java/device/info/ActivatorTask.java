/*
 * Registers the device with an activation endpoint, at most once successfully, under a one-hour
 * period. doWork runs only when the shared DeviceState reports a non-zero status and holds a
 * config. It builds the activation URL from that config, then appends the clamped timezone, the
 * OAID and the SIM serial numbers. It encrypts the URL and requests it, then passes any parsed
 * JSON reply to UrlUtils.handleResponse. A reply whose message is "success" sets finished and
 * makes the run report true.
 */
package device.info;

import android.text.TextUtils;

import java.util.Objects;
import java.util.TimeZone;

import log.AdLog;
import network.RequestBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivatorTask extends TaskBase {
    @Override
    public final String getTag() {
        return "activator";
    }

    @Override
    public final long[] getIntervals() {
        return TaskIntervals.DEFAULTS_INT;
    }

    @Override
    public final void onStart() {
    }

    /**
     * 3600000 ms is one hour.
     */
    @Override
    public final long getPeriod() {
        return 3600000L;
    }

    public ActivatorTask(Controller controller) {
        super(controller);
    }

    @Override
    public final boolean doWork() {
        DeviceState state = this.controller.state;
        int status = state.getStatus();
        boolean ok = false;
        // A zero status skips all work and the run returns false.
        if (status != 0) {
            UrlConfig urlConfig = this.controller.getUrlConfig();
            JSONObject deviceConfig = state.getConfig();
            JSONObject reply = null;
            if (deviceConfig != null) {
                // The config's fields are turned into query parameters on top of the base
                // activation URL from the controller's UrlConfig.
                String url = JsonUtils.buildUrl(this.controller.context, state.getConfig(), new StringBuilder(urlConfig.activateUrl));
                StringBuilder builder = new StringBuilder(url);
                // Raw timezone offset in hours, clamped to [-12, 12]
                float timezone = TimeZone.getDefault().getRawOffset() * 1.0F / 3.6E06F;
                // Offsets are in milliseconds, so dividing by 3.6e6 gives hours: a raw offset of
                // 19800000 ms gives 5.5, which passes through unchanged, while anything beyond ±12
                // is pinned to the bound.
                if (timezone < -12.0F) {
                    timezone = -12.0F;
                }
                UrlUtils.appendParam(builder, "timezone", "" + (timezone > 12.0F ? 12.0F : timezone));
                JSONObject oaidObject = JsonUtils.optObject(deviceConfig, "oaid", null);
                String oaid;
                if (oaidObject != null) {
                    oaid = oaidObject.optString("id", null);
                } else {
                    oaid = null;
                }
                // The parameter is added only when the config has an "oaid" object whose "id" is
                // non-empty.
                if (!TextUtils.isEmpty(oaid)) {
                    UrlUtils.appendParam(builder, "oaid", oaid);
                }
                JSONArray arr = deviceConfig.optJSONArray("sim_serial_number");
                // Each array entry's "sim_serial_number" is joined with commas, so entries "a" and
                // "b" give "a,b"; a JSONException drops the whole parameter but not the request.
                if (arr != null && arr.length() > 0) {
                    try {
                        JSONObject first = (JSONObject) arr.get(0);
                        StringBuffer sb = new StringBuffer(first.optString("sim_serial_number"));
                        for (int i = 1; i < arr.length(); i++) {
                            String simSerialNumber = ((JSONObject) arr.get(i)).optString("sim_serial_number");
                            sb.append(",");
                            sb.append(simSerialNumber);
                        }
                        UrlUtils.appendParam(builder, "sim_serial_number", sb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String responseBody = null;
                try {
                    RequestBuilder requestBuilder = DeviceInfo.getBuilder();
                    String encrypted = UrlUtils.encrypt(builder.toString());
                    // No request is sent when no builder is available
                    Objects.requireNonNull(requestBuilder);
                    // The whole URL, parameters included, is sent encrypted as one string.
                    responseBody = UrlUtils.request(0, encrypted, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null body, whether from a failed request or an exception, leaves reply null,
                // so the run fails.
                if (responseBody != null) {
                    try {
                        reply = new JSONObject(responseBody);
                        // The reply is handed on whether or not its message says success.
                        UrlUtils.handleResponse(reply);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A missing message defaults to "", so anything but an exact "success" counts as
                // failure.
                if (reply != null && "success".equals(reply.optString("message", ""))) {
                    ok = true;
                }
            } else {
                AdLog.info("device_register", "U SHALL NOT PASS!");
            }
        }
        if (ok) {
            this.finished = true;
        }
        return ok;
    }

}
