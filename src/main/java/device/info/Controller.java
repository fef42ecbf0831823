/*
 * The constructor builds the collectors and starts a HandlerThread named device_register. start
 * posts init to that thread, so all collection runs off the caller's thread. init fills the header
 * from the collectors, cdid, channel, the stored device_id and oaid. It then publishes the header
 * in state and itself as DeviceInfo.controller, starts ActivatorTask only when no device_id is
 * stored, and always starts UpdateTask.
 */
package device.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import log.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

import utils.ByteSizeUtils;

/**
 * Runs the device registration on a thread of its own: collects the header, then activates the
 * device until the server has given it a device id, and syncs the info when it changes.
 */
public final class Controller {
    public final Context context;
    public final DeviceState state = new DeviceState();
    public final Handler handler;
    public final SharedPreferences prefs;
    public final String channel;
    /**
     * The open-id source used by init, constructed with null.
     */
    public final IdSupplier oaidSupplier = new HeytapIdProvider(null);
    public final List<DeviceInfoCollector> collectors;

    public Controller(Context context, String channel) {
        this.context = context;
        this.channel = channel;
        // Mode 0 is MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("snssdk_openudid", 0);
        JsonHelper jsonHelper = new JsonHelper();
        jsonHelper.idProvider = new DeviceIdProvider(context);
        // A fixed-size list, and the order in which init and refresh run the collectors.
        this.collectors = Arrays.asList(new DeviceIdCollector(context, jsonHelper),
                new SimCountryCollector(context), new AccessCollector(context));
        HandlerThread thread = new HandlerThread("device_register");
        thread.start();
        // The handler is bound to the thread's looper, so posted work runs in order on that one
        // thread.
        this.handler = new Handler(thread.getLooper());
    }

    public UrlConfig getUrlConfig() {
        return new UrlConfig(ByteSizeUtils.baseUrl);
    }

    public void start() {
        handler.post(this::init);
    }

    private void init() {
        JSONObject header = new JSONObject();
        // Read before collecting. It is null when no id has been stored.
        String deviceId = prefs.getString("device_id", null);
        // One try covers every step, so a failure skips the remaining steps, but the partial
        // header is still published below.
        try {
            for (DeviceInfoCollector collector : collectors) {
                collector.collect(header);
            }
            JsonHelper.put(header, "cdid", (String) DeviceIdStore.cdidTask.execute(prefs));
            JsonHelper.put(header, "channel", channel);
            JsonHelper.put(header, "device_id", deviceId);
            // fetchOpenId is asked only when isSupported returns true.
            String oaid = oaidSupplier.isSupported(context) ? oaidSupplier.fetchOpenId(context).oaid : null;
            if (!TextUtils.isEmpty(oaid)) {
                // Nested as {"id": oaid}, and added only when non-empty.
                header.put("oaid", new JSONObject().put("id", oaid));
            }
        } catch (Exception e) {
            AdLog.error("device_register", e);
        }
        // config is written before status, and both are volatile, so a thread that reads status 1
        // and then config sees this header.
        state.config = header;
        state.status = 1;
        DeviceInfo.controller = this;
        // Activation runs only while no device id is stored.
        if (TextUtils.isEmpty(deviceId)) {
            new ActivatorTask(this).start();
        }
        new UpdateTask(this).start();
    }

    /**
     * The header with its refreshing collectors run again; the same object while nothing changed.
     */
    public JSONObject refresh() throws JSONException {
        // The toString round trip makes a copy, so the collectors edit the copy while state.config
        // stays untouched until the comparison. state.config must already be set:
        // DeviceInfo.getInfo reaches this only after init has published the controller.
        JSONObject header = new JSONObject(state.config.toString());
        for (DeviceInfoCollector collector : collectors) {
            if (collector.refresh) {
                collector.collect(header);
            }
        }
        // An unchanged header keeps the old object, so callers can compare results by identity.
        if (!header.toString().equals(state.config.toString())) {
            state.config = header;
        }
        return state.config;
    }
}
