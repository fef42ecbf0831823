/*
 * Static wrappers over android.util.Log at debug, info and error level; error logs the throwable's
 * text as the message and attaches its stack trace.
 */
package log;

import android.util.Log;

/**
 * The app's logger: one tag per area ("ad_log", "splash_page", "CrashHandler", ...).
 */
public final class AdLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
