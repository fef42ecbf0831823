/*
 * A bound service whose binder is one CapacityProvider built with the service as its Context, so
 * every client that binds gets that same instance.
 */
package monitor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The battery monitor: serves ICapacity to the battery screens that bind to it.
 */
public class BatteryMonitorService extends Service {
    private final CapacityProvider provider = new CapacityProvider(this);

    @Override
    public IBinder onBind(Intent intent) {
        return provider;
    }
}
