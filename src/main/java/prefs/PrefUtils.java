/*
 * Every accessor resolves its file through prefs in MODE_PRIVATE. Writes use apply, so the
 * in-memory value changes at once and the disk write happens later; a read right after a put
 * already sees the new value, even before it reaches disk.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

/**
 * Shared preferences by key; a null file name means the app's default preferences file.
 */
public final class PrefUtils {

    private static SharedPreferences prefs(String file) {
        // AppContextHolder.context must be set before any accessor here runs.
        Context context = AppContextHolder.context;
        // packageName + "_preferences" is the file name PreferenceManager uses for the default
        // shared preferences, so a null file and the default preferences read and write the same
        // file.
        return context.getSharedPreferences(file == null ? context.getPackageName() + "_preferences" : file, Context.MODE_PRIVATE);
    }

    /**
     * The getters return def when the key is absent; a key stored under another type throws
     * ClassCastException from SharedPreferences.
     */
    public static boolean getBoolean(String key, boolean def, String file) {
        return prefs(file).getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value, String file) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def, String file) {
        return prefs(file).getInt(key, def);
    }

    public static void putInt(String key, int value, String file) {
        prefs(file).edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def, String file) {
        return prefs(file).getLong(key, def);
    }

    public static void putLong(String key, long value, String file) {
        prefs(file).edit().putLong(key, value).apply();
    }

    public static String getString(String key, String def, String file) {
        return prefs(file).getString(key, def);
    }

    public static void putString(String key, String value, String file) {
        prefs(file).edit().putString(key, value).apply();
    }
}
