/*
 * Stores epoch milliseconds in the default preferences file under the caller's key; getTime
 * returns 0 for a key never recorded.
 */
package record;

import prefs.PrefUtils;

/**
 * When each function was last entered, by key (such as "last_wx_clean_entry_time"); 0 if never.
 */
public final class EntryTimeRecorder {
    public static void recordNow(String key) {
        PrefUtils.putLong(key, System.currentTimeMillis(), null);
    }

    public static long getTime(String key) {
        return PrefUtils.getLong(key, 0L, null);
    }
}
