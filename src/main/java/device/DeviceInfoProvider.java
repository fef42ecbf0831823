/*
 * A singleton that forwards reports to the StatisticsManager singleton and joins two Build fields
 * into a device string.
 */
package device;

import android.os.Build;

import devicereport.DeviceReport;
import stats.StatisticsManager;

/**
 * This device's description for payments, and the device report sent with a purchase.
 */
public final class DeviceInfoProvider {
    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public void report(DeviceReport report) {
        StatisticsManager.getInstance().report(report);
    }

    /** The maker and model, for example "Google Pixel 8". */
    public String device() {
        // Joined with one space. For example, MANUFACTURER "samsung" and MODEL "SM-G991B" give
        // "samsung SM-G991B".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
