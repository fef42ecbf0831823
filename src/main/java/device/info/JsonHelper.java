/*
 * Holds the id source the collectors share and a JSON put that skips null or empty strings.
 */
package device.info;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The collectors' helper: where the ids come from, and a put that leaves empty values out.
 */
public final class JsonHelper {
    public DeviceIdProvider idProvider;

    public static void put(JSONObject json, String key, String value) throws JSONException {
        // Skipping keeps an absent value as an absent key rather than an "" entry.
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }
}
