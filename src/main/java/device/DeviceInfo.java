/*
 * A shared singleton whose getOsVersion takes the part of Build.VERSION.RELEASE before the first
 * dot.
 */
package device;

import android.os.Build;

/**
 * The device's Android version as its major number (12 for Android 12).
 */
public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public int getOsVersion() {
        try {
            // For example, "14" gives 14 and "8.1.0" gives 8. A release string that does not start
            // with digits gives 0.
            return Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
