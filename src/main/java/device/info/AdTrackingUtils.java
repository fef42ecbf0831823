/*
 * Reads one Settings.Secure integer.
 */
package device.info;

import android.content.Context;
import android.provider.Settings;

public final class AdTrackingUtils {

    /**
     * The system's "limit ad tracking" setting.
     */
    public static boolean isLimitAdTrackingEnabled(Context context) {
        // A setting that is absent reads as 0, which gives false. Any non-zero value gives true.
        return Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) != 0;
    }
}
