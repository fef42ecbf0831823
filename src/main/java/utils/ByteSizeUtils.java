package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small helpers that several areas share, under the one name their callers use.
 */
public final class ByteSizeUtils {
    /**
     * The app server's address. Runs and tests point it at the stand-in with the system property
     * app.server.url, or set it directly.
     */
    public static String baseUrl = System.getProperty("app.server.url", "https://clean.vendor.example");

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
