/*
 * Turns a config's scalar fields into URL query parameters and reads nested objects with a
 * fallback.
 */
package device.info;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONObject;

public final class JsonUtils {

    /**
     * The url with the config's plain fields and the app's package as parameters; nested objects
     * and arrays are left to the caller.
     */
    public static String buildUrl(Context context, JSONObject config, StringBuilder url) {
        // package is appended first, so it takes the '?' and every config field follows with '&'.
        UrlUtils.appendParam(url, "package", context.getPackageName());
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = config.opt(key);
            // Only nested values are skipped; a JSONObject.NULL value is appended as the text
            // "null".
            if (!(value instanceof JSONObject) && !(value instanceof org.json.JSONArray)) {
                UrlUtils.appendParam(url, key, String.valueOf(value));
            }
        }
        return url.toString();
    }

    public static JSONObject optObject(JSONObject json, String key, JSONObject fallback) {
        JSONObject value = json.optJSONObject(key);
        // optJSONObject gives null both for a missing key and for a non-object value, so either
        // case yields fallback.
        return value == null ? fallback : value;
    }
}
