/*
 * Plain static fields that the scan engine reads. Both switches start false, so cloud queries stay
 * off until netWorkEnable is set.
 */
package config;

import android.util.Log;

/**
 * Switches of the WeChat/QQ scan engine, and where its work-thread failures go.
 */
public final class ScanConfig {
    public static boolean debug;
    /**
     * Whether the engine may ask the cloud for rule names; off, cloud queries finish at once.
     */
    public static boolean netWorkEnable;

    public static void report(Object source, int code, int step, Throwable t) {
        // Logs at error level with the stack trace. For example, report(task, 3, 2, e) logs "task
        // failed, code 3 step 2" after task's toString.
        Log.e("ScanConfig", source + " failed, code " + code + " step " + step, t);
    }
}
