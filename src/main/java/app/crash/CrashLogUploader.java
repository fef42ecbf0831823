/*
 * Uploads one crash log string on whichever thread runs it. It splits the header written by
 * CrashHandler, builds a JSON record with device fields and a hash token, and nests it under
 * modules in the common request parameters. It then encrypts and encodes the result and posts it
 * as form field data. A successful response triggers CrashHandler.markReported, and any throwable
 * is only logged.
 */
package app.crash;

import android.os.Build;
import android.text.TextUtils;

import app.ui.action.AppHelper;
import crypto.CryptoUtils;
import log.AdLog;
import network.CommonParams;
import http.HttpClientHolder;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import utils.ByteSizeUtils;

import org.json.JSONObject;

/**
 * 崩溃日志上传任务
 */
public final class CrashLogUploader implements Runnable {
    public final String crashLog;

    public CrashLogUploader(String crashLog) {
        this.crashLog = crashLog;
    }

    @Override
    public void run() {
        boolean success;
        // An empty log sends nothing.
        if (!TextUtils.isEmpty(crashLog)) {
            try {
                String lines = crashLog.trim();

                // 格式：versionCode === appInfo === product === logcat
                String[] header = lines.split("===");
                String appVersionCode;
                final String javaException;
                String product;
                String userAppInfo;
                // Exactly four parts means versionCode, appInfo, product and log, as in
                // "142===x===y===trace". Any other count, for example a log that itself contains
                // "===", sends the whole trimmed text as the log with default version fields and
                // the current appInfo.
                if (header.length == 4) {
                    appVersionCode = header[0];
                    userAppInfo = header[1];
                    product = header[2];
                    javaException = header[3];
                } else {
                    appVersionCode = "142";
                    userAppInfo = AppHelper.storeInfo.appInfo;
                    product = "";
                    javaException = lines;
                }

                // The token is a hash of the log text joined with a fixed suffix, so identical
                // logs give identical tokens.
                String token = CryptoUtils
                        .hash(javaException + "YOUR_SALT");

                final JSONObject data = new JSONObject()
                        .put("APP_VERSION_CODE", appVersionCode)
                        .put("APP_VERSION_NAME", "2.8")
                        .put("PHONE_MODEL", Build.MODEL)
                        .put("ANDROID_VERSION", Build.VERSION.RELEASE)
                        .put("BRAND", Build.BRAND)
                        .put("LOGCAT", javaException)
                        .put("token", token)
                        .put("MID", AppHelper.cacheManager.getMid())
                        .put("my_app_info", userAppInfo)
                        .put("PRODUCT", product);

                // 构造一个基础Json
                JSONObject baseObject = null;
                // A failure while building the common parameters is logged, and the log is sent
                // without them.
                try {
                    baseObject = CommonParams.buildBaseParams();
                    if (baseObject != null) {
                        baseObject.put("app", "clean_aqqlws");
                        baseObject.put("t", System.currentTimeMillis());
                    }
                } catch (Throwable e) {
                    AdLog.info("TalkWithServer", "build base object failed: " + e);
                    // An empty object replaces a failed build so modules can still be attached
                    // below.
                    baseObject = new JSONObject();
                }
                try {
                    JSONObject modules = new JSONObject();
                    modules.put("ldsUploadCrashLog", data);
                    baseObject.put("modules", modules);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                String jsonStr = baseObject.toString();

                // 加密
                String encodeStr = CryptoUtils.encode(CryptoUtils.encrypt(jsonStr, "YOUR_KEY"));
                FormBody valueRequestBody = new FormBody.Builder().add("data", encodeStr).build();

                // The URL token is derived from the encoded body, so it differs for every payload.
                String urlToken = CryptoUtils.hash("vendor_" + CryptoUtils.hash(encodeStr) + "_cleanapp_android");
                String uri = String.format("%s/intf/index?token=%s", ByteSizeUtils.baseUrl, urlToken);

                Request request = new Request.Builder().url(uri).post(valueRequestBody).build();
                Response response = HttpClientHolder.getClient().newCall(request).execute();
                AdLog.debug("CrashHandler", response.isSuccessful() + " " + response.body().string());
                success = response.isSuccessful();

                // 成功后标记为已上报
                if (success) {
                    // Only a successful response renames crash_report. A failed upload leaves the
                    // file where it was.
                    CrashHandler.markReported();
                }
            } catch (Throwable e) {
                AdLog.error("CrashHandler", e);
            }
        }
    }
}
