/*
 * encode takes the common parameters, adds the app name, a millisecond timestamp and the action's
 * data keyed under modules, then encrypts the JSON text and encodes the result with CryptoUtils.
 */
package server;

import org.json.JSONObject;

import crypto.CryptoUtils;
import network.CommonParams;

/**
 * One action for the app server with its parameters, sent as the common parameters plus
 * modules{action: data}, encrypted into the form field "data".
 */
public final class ServerRequest {
    public final String action;
    public final JSONObject data;

    public ServerRequest(String action, JSONObject data) {
        this.action = action;
        this.data = data;
    }

    public String encode() throws Exception {
        JSONObject body = CommonParams.buildBaseParams()
                .put("app", "clean_aqqlws")
                .put("t", System.currentTimeMillis())
                .put("modules", new JSONObject().put(action, data));
        // Encryption runs on the JSON's string form; a failure in building, encrypting or encoding
        // goes to the caller as the declared Exception.
        return CryptoUtils.encode(CryptoUtils.encrypt(body.toString(), "YOUR_KEY"));
    }
}
