/*
 * Records the SIM card's ISO country code under the "sim_region" key of a JSON payload.
 */
package device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimCountryCollector extends DeviceInfoCollector {
	public final Context context;

	public SimCountryCollector(Context context) {
		super(true, false);
		this.context = context;
	}

	@Override
	public final boolean collect(JSONObject json) throws JSONException {
		// TelephonyManager returns an empty string when the SIM country is unavailable, and that
		// empty value is still written.
		JsonHelper.put(json, "sim_region", ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso());
		return true;
	}
}
