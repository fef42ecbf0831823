/*
 * Records the device's network access type, as returned by NetworkUtils, under the "access" key of
 * a JSON payload.
 */
package device.info;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccessCollector extends DeviceInfoCollector {
	public final Context context;

	public AccessCollector(Context context) {
		super(true, true);
		this.context = context;
	}

	@Override
	@SuppressLint({"MissingPermission"})
	public final boolean collect(JSONObject json) throws JSONException {
		JsonHelper.put(json, "access", NetworkUtils.getAccessType(this.context));
		// Success is reported whatever access type was found.
		return true;
	}
}
