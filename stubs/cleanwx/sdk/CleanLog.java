/*
 * Stand-in for the WeChat/QQ cleaner SDK's log.
 */
package cleanwx.sdk;

import android.util.Log;

public final class CleanLog {
    /**
     * The SDK's debug level; 2 asks the native scan for its verbose type (4).
     */
    public static int a;

    public static void print(int level, String message) {
        Log.d("CleanWx" + level, message);
    }

    public static void printError(int level, String message) {
        Log.e("CleanWx" + level, message);
    }
}
