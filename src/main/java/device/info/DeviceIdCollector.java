/*
 * Adds carrier details and two device identifiers, clientudid and openudid, to a JSON payload.
 * Each identifier is taken first from a static cache on DeviceIdProvider, then from
 * SharedPreferences. Only when no valid value exists is a new one generated and reconciled with a
 * file copy through the provider's fileStore. Both identifiers get the provider's suffix before
 * they are cached. The payload loses google_aid when ad tracking is limited.
 */
package device.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import log.AdLog;

public final class DeviceIdCollector extends DeviceInfoCollector {
	public final Context context;
    public final JsonHelper jsonHelper;

    public DeviceIdCollector(Context context, JsonHelper jsonHelper) {
        super(false, false);
        this.context = context;
        this.jsonHelper = jsonHelper;
    }

    @Override
    public final boolean collect(JSONObject json) throws JSONException {
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service the carrier fields are left out, but the identifiers below
        // are still collected.
        if (telephonyManager != null) {
            JsonHelper.put(json, "carrier", telephonyManager.getNetworkOperatorName());
            JsonHelper.put(json, "mcc_mnc", telephonyManager.getNetworkOperator());
        }
        DeviceIdProvider clientProvider = this.jsonHelper.idProvider;
        String clientUdid;
        // The cache is static, so after one successful call no later call in the process touches
        // preferences or files.
        if (!TextUtils.isEmpty(DeviceIdProvider.cachedClientUdid)) {
            clientUdid = DeviceIdProvider.cachedClientUdid;
        } else {
            try {
                SharedPreferences preferences = clientProvider.context.getSharedPreferences("snssdk_openudid", 0);
                clientUdid = preferences.getString("clientudid", null);
                // An absent or invalid stored id leads to a fresh random UUID.
                if (!IdValidator.isValidId(clientUdid)) {
                    clientUdid = UUID.randomUUID().toString();
                    String path = DeviceIdProvider.getFilePath("clientudid.dat");
                    String stored = clientProvider.fileStore.syncClientUdid(path, clientUdid);
                    // A valid id returned by syncClientUdid replaces the fresh UUID, and whichever
                    // wins is saved to preferences.
                    if (IdValidator.isValidId(stored)) {
                        clientUdid = stored;
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("clientudid", clientUdid);
                    editor.commit();
                } else {
                    clientProvider.fileStore.syncClientUdid(clientUdid, null);
                }
                if (!TextUtils.isEmpty(clientUdid)) {
                    clientUdid = clientUdid + clientProvider.suffix;
                }
                DeviceIdProvider.cachedClientUdid = clientUdid;
            } catch (Exception e) {
                AdLog.error("", e);
                // On failure an empty clientudid is sent and nothing is cached, so the next call
                // tries again.
                clientUdid = "";
            }
        }
        JsonHelper.put(json, "clientudid", clientUdid);
        DeviceIdProvider openProvider = this.jsonHelper.idProvider;
        String openUdid;
        if (!TextUtils.isEmpty(DeviceIdProvider.cachedOpenUdid)) {
            openUdid = DeviceIdProvider.cachedOpenUdid;
        } else {
            Context providerContext = openProvider.context;
            try {
                // ANDROID_ID is the first candidate. A read failure leaves it null, which falls
                // through to the stored or generated value.
                openUdid = Settings.Secure.getString(providerContext.getContentResolver(), "android_id");
            } catch (Exception e) {
                e.printStackTrace();
                openUdid = null;
            }
            try {
                // 9774d56d682e549c is a widely shared ANDROID_ID and is not used as an identifier
                if (IdValidator.isValidId(openUdid) && !"9774d56d682e549c".equals(openUdid)) {
                    // A usable ANDROID_ID is passed to primaryStore, whose return value becomes
                    // the openudid.
                    openUdid = openProvider.primaryStore.getOpenUdid(null, openUdid);
                } else {
                    SharedPreferences preferences = openProvider.context.getSharedPreferences("snssdk_openudid", 0);
                    String saved = preferences.getString("openudid", null);
                    if (!IdValidator.isValidId(saved)) {
                        SecureRandom random = new SecureRandom();
                        // Eighty random bits give at most 20 hex digits; toString drops leading
                        // zero digits, so the string can be shorter.
                        String generated = new BigInteger(80, random).toString(16);
                        if (generated.charAt(0) == '-') {
                            generated = generated.substring(1);
                        }
                        // left-pad with 'F' to at least 13 characters
                        int padding = 13 - generated.length();
                        // Example: hex "1a2b3c4d5e" has 10 characters, so padding is 3 and the
                        // result is "FFF1a2b3c4d5e".
                        if (padding > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (; padding > 0; padding--) {
                                builder.append('F');
                            }
                            generated = builder.append(generated).toString();
                        }
                        String path = DeviceIdProvider.getFilePath("openudid.dat");
                        String stored = openProvider.fileStore.syncOpenUdid(path, generated);
                        // As with clientudid, a valid id from the file store takes precedence over
                        // the generated one.
                        if (IdValidator.isValidId(stored)) {
                            generated = stored;
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("openudid", generated);
                        editor.commit();
                        openUdid = generated;
                    } else {
                        openProvider.fileStore.syncOpenUdid(saved, null);
                        openUdid = saved;
                    }
                }
            } catch (Exception e) {
                // If a step throws, openudid keeps the value it held at that point, such as the
                // raw ANDROID_ID, and still gets the suffix below.
                AdLog.error("", e);
            }
            if (!TextUtils.isEmpty(openUdid)) {
                openUdid = openUdid + openProvider.suffix;
            }
            // An empty openudid is not cached, so a later call repeats the lookup.
            if (!TextUtils.isEmpty(openUdid)) {
                DeviceIdProvider.cachedOpenUdid = openUdid;
            }
        }
        JsonHelper.put(json, "openudid", openUdid);
        // Any google_aid put into the payload earlier is dropped when the user has limited ad
        // tracking.
        if (AdTrackingUtils.isLimitAdTrackingEnabled(this.context)) {
            json.remove("google_aid");
        }
        return true;
    }
}
