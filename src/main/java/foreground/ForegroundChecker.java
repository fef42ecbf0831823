/*
 * Finds the app's main process among the running processes and reports whether it has foreground
 * importance.
 */
package foreground;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import app.AppContextHolder;

/**
 * Whether the app's process is the one the user sees.
 */
public final class ForegroundChecker {
    public static boolean isForeground() {
        Context context = AppContextHolder.context;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which is read as background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only the process named exactly like the package counts, so a ":worker" process
                // never matches; the first match decides.
                if (process.processName.equals(context.getPackageName())) {
                    // Only IMPORTANCE_FOREGROUND counts; a visible but not foreground process
                    // gives false.
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
