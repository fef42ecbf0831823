/*
 * Builds a fresh JSONObject on each call, so callers can add their own keys to it, as
 * ServerRequest.encode does. With Android's org.json, a null value removes its key, so a null mid
 * or channel leaves that key out.
 */
package network;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppContextHolder;
import app.ui.action.AppHelper;

/**
 * The parameters every app server request carries: the device id and the build.
 */
public final class CommonParams {

    public static JSONObject buildBaseParams() throws JSONException {
        return new JSONObject()
                .put("mid", AppHelper.cacheManager.getMid())
                .put("pkg", AppContextHolder.context.getPackageName())
                .put("version_code", AppHelper.storeInfo.versionCode)
                .put("channel", AppHelper.appInfo.channel);
    }
}
