/*
 * Supplies a job that returns this install's "cdid", creating a random UUID and saving it in the
 * SharedPreferences passed as the first argument whenever no non-empty value is stored yet.
 */
package device.info;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import utils.ByteSizeUtils;

public final class DeviceIdStore {
    public static CdidJob cdidTask = new CdidJob();

    public static final class CdidJob extends Job {
        @Override
        public final Object run(Object[] args) {
            SharedPreferences prefs = (SharedPreferences) args[0];
            String cdid = prefs.getString("cdid", "");
            if (TextUtils.isEmpty(cdid)) {
                cdid = UUID.randomUUID().toString();
                ByteSizeUtils.putString(prefs, "cdid", cdid);
            }
            return cdid;
        }
    }
}
