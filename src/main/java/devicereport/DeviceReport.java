/*
 * Describes a stats event that adds brand, model and SDK level to the base parameters.
 */
package devicereport;

import android.os.Build;

import java.util.Map;

import stats.BaseEvent;

/**
 * The device's details, reported when the user starts a purchase.
 */
public final class DeviceReport extends BaseEvent {
    public DeviceReport() {
        super("device", "device_report");
    }

    @Override
    public void fillParams(Map map) {
        // The base parameters go in first, so a key reused here overwrites the base value.
        super.fillParams(map);
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("sdk", Build.VERSION.SDK_INT);
    }
}
