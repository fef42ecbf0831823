/*
 * Builds and encrypts query strings, runs blocking HTTP calls on the shared client and stores the
 * device id a reply carries.
 */
package device.info;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

import crypto.CryptoUtils;
import http.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import utils.ByteSizeUtils;

public final class UrlUtils {
    public static void appendParam(StringBuilder url, String name, String value) {
        // The separator depends on whether a '?' is present: "u" becomes "u?a=1", then
        // "u?a=1&b=2"; name and value are percent-encoded.
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(Uri.encode(name)).append('=').append(Uri.encode(value));
    }

    /**
     * The url with its query replaced by one parameter, data: the query encrypted as the app
     * server's other calls are.
     */
    public static String encrypt(String url) throws Exception {
        int query = url.indexOf('?');
        // A URL with no query is returned unencrypted.
        if (query < 0) {
            return url;
        }
        String data = CryptoUtils.encode(CryptoUtils.encrypt(url.substring(query + 1), "YOUR_KEY"));
        // The encrypted text is percent-encoded so it survives as one parameter.
        return url.substring(0, query) + "?data=" + Uri.encode(data);
    }

    /**
     * Method 0 is a GET, 1 a POST of the body. The reply's text, or null when the server answers
     * with an error status.
     */
    public static String request(int method, String url, byte[] body, String contentType) throws IOException {
        Request.Builder builder = DeviceInfo.getBuilder().url(url);
        // Any other method keeps the builder's default, a GET with no body.
        if (method == 1) {
            builder.post(RequestBody.create(body, MediaType.get(contentType)));
        }
        // try-with-resources closes the response on both paths.
        try (Response response = HttpClientHolder.getClient().newCall(builder.build()).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        }
    }

    /**
     * Keeps the device id the server gave, which marks the device as activated.
     */
    public static void handleResponse(JSONObject reply) {
        String deviceId = reply.optString("device_id");
        // optString yields "" for a missing key, so a reply without device_id, or a null
        // controller, stores nothing.
        if (!TextUtils.isEmpty(deviceId) && DeviceInfo.controller != null) {
            ByteSizeUtils.putString(DeviceInfo.controller.prefs, "device_id", deviceId);
        }
    }
}
