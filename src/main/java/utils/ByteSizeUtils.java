package utils;

import android.content.SharedPreferences;

public final class ByteSizeUtils {
    /** The app server's address; runs and tests point it at their server. */
    public static String baseUrl = "http://127.0.0.1:8080";

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
