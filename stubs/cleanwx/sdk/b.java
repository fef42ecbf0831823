/*
 * Stand-in for the WeChat/QQ cleaner SDK's statistics upload. Its server cannot be had, so the
 * records are logged.
 */
package cleanwx.sdk;

import android.content.Context;
import android.util.Log;

public final class b {
    public static void a(Context context, String records, int type) {
        Log.i("CleanWxStats", type + ": " + records);
    }
}
