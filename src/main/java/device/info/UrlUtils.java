package device.info;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import utils.ByteSizeUtils;

public final class UrlUtils {
    /** The key the registration's query strings are encrypted with, shared with the server. */
    public static final String KEY = "device_register!";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void appendParam(StringBuilder url, String name, String value) {
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(Uri.encode(name)).append('=').append(Uri.encode(value));
    }

    /**
     * The url with its query replaced by one parameter, data: the query encrypted with AES under
     * KEY, in URL-safe Base64.
     */
    public static String encrypt(String url) throws Exception {
        int query = url.indexOf('?');
        if (query < 0) {
            return url;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] data = cipher.doFinal(url.substring(query + 1).getBytes(StandardCharsets.UTF_8));
        return url.substring(0, query) + "?data=" + Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Method 0 is a GET, 1 a POST of the body. The reply's text, or null when the server answers
     * with an error status.
     */
    public static String request(int method, String url, byte[] body, String contentType) throws IOException {
        Request.Builder builder = DeviceInfo.getBuilder().url(url);
        if (method == 1) {
            builder.post(RequestBody.create(body, MediaType.get(contentType)));
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        }
    }

    /**
     * Keeps the device id the server gave, which marks the device as activated.
     */
    public static void handleResponse(JSONObject reply) {
        String deviceId = reply.optString("device_id");
        if (!TextUtils.isEmpty(deviceId) && DeviceInfo.controller != null) {
            ByteSizeUtils.putString(DeviceInfo.controller.prefs, "device_id", deviceId);
        }
    }
}
