/*
 * Uses the app-wide context. RuntimeException covers the system refusing a start, such as
 * IllegalStateException for a background start; the intent is then dropped.
 */
package servicestart;

import android.content.Intent;

import app.AppContextHolder;
import log.AdLog;

/**
 * Starts one of the app's services; a start the system refuses is logged, not thrown.
 */
public final class ServiceStarter {
    public static void start(Intent intent) {
        try {
            AppContextHolder.context.startService(intent);
        } catch (RuntimeException e) {
            AdLog.error("ServiceStarter", e);
        }
    }
}
