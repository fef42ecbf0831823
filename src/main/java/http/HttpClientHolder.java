/*
 * Shares one OkHttp client and signs app server posts with a token derived from the encoded body.
 */
package http;

import org.json.JSONObject;

import crypto.CryptoUtils;
import log.AdLog;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.ServerRequest;

/**
 * The app's one HTTP client, and the app server call that runs over it.
 */
public final class HttpClientHolder {
    /**
     * One instance serves the whole app, so all calls share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    /**
     * Posts the request to baseUrl and returns the server's answer, {action: {"errno":...}}, or null
     * when the server can't be reached or answers no 2xx. Blocking: call it off the main thread.
     */
    public static JSONObject post(String action, String baseUrl, ServerRequest request) {
        try {
            String data = request.encode();
            // The token is the hash of the encoded data, wrapped in fixed text and hashed again,
            // so any change in data changes it.
            String token = CryptoUtils.hash("vendor_" + CryptoUtils.hash(data) + "_cleanapp_android");
            Request httpRequest = new Request.Builder().url(baseUrl + "/intf/index?token=" + token)
                    .post(new FormBody.Builder().add("data", data).build()).build();
            try (Response response = CLIENT.newCall(httpRequest).execute()) {
                // A 2xx body that is not JSON throws into the catch below and also gives null.
                return response.isSuccessful() ? new JSONObject(response.body().string()) : null;
            }
        } catch (Exception e) {
            // Every failure is logged with its action name.
            AdLog.info("TalkWithServer", action + " failed: " + e);
            return null;
        }
    }
}
