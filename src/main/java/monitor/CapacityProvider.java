/*
 * Implements the ICapacity stub: getCapacity queries BatteryManager on every call, while the two
 * setters only write the process-wide CapacityState fields, which nothing here reads back.
 */
package monitor;

import android.content.Context;
import android.os.BatteryManager;

import capacity.ICapacity;

/**
 * The server side of ICapacity: the battery level in percent, as the system reports it.
 */
public class CapacityProvider extends ICapacity.CapacityStub {
    private final Context context;

    public CapacityProvider(Context context) {
        this.context = context;
    }

    @Override
    public long getCapacity() {
        // Looked up on each call rather than cached, through the Context given at construction.
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    @Override
    public void setMinCapacity(long value) {
        CapacityState.minCapacity = value;
    }

    @Override
    public void setMaxCapacity(long value) {
        CapacityState.maxCapacity = value;
    }
}
