/*
 * Tests the charge protection screen and its battery monitor binder. serveBatteryMonitor creates
 * BatteryMonitorService and registers its binder with the shadow application, so any bindService
 * call for that component receives it, as the system would deliver it. The first test goes from
 * Home's charge entry, through the VIP gate, to the screen and checks the level it shows. The
 * second test drives the ICapacity proxy and a raw transaction against the same binder, then reads
 * the stored bounds in CapacityState.
 */
package com.talrobex.newbattery.charge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import capacity.ICapacity;
import monitor.BatteryMonitorService;
import monitor.CapacityState;
import vip.VipIntentHelper;

@RunWith(RobolectricTestRunner.class)
public class ChargeProtectionActivityTest {

    @After
    public void reset() {
        // isVip is static, so a member set by one test would otherwise pass the gate in the next.
        VipIntentHelper.isVip = false;
    }

    /** What the system does on bindService: creates the battery monitor and hands out its binder. */
    private static IBinder serveBatteryMonitor() {
        Application app = RuntimeEnvironment.getApplication();
        // onBind is called with a null intent. The binder it returns is the one both the activity
        // and the proxy use.
        IBinder binder = Robolectric.buildService(BatteryMonitorService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BatteryMonitorService.class), binder);
        return binder;
    }

    @Test
    public void homesChargeEntryShowsTheBatteryLevelReadThroughTheMonitor() {
        serveBatteryMonitor();
        // The screen's text must come from this capacity property: 42 here becomes "Battery 42%".
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42);

        // A member passes the entry's VIP gate; Home opens the screen.
        VipIntentHelper.isVip = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent().putExtra("cur_tab_tag", MainActivity.TAG_HOME)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.bt_charging_maintenance).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ChargeProtectionActivity.class.getName(), opened.getComponent().getClassName());
        ChargeProtectionActivity activity = Robolectric.buildActivity(ChargeProtectionActivity.class, opened).setup().get();
        // Idling lets the bind callback deliver the binder before the level text is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The screen also starts the monitor service, which shows up as the activity's next
        // started service.
        assertEquals(BatteryMonitorService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals("Battery 42%", ((TextView) activity.findViewById(R.id.tv_charge_level)).getText().toString());
    }

    @Test
    public void boundsSetThroughTheProxyHold() throws Exception {
        IBinder binder = serveBatteryMonitor();
        // The proxy turns each call into a transaction on the binder, so the setters below go
        // through the stub's onTransact, as a remote caller's would.
        ICapacity capacity = new ICapacity.CapacityStub.CapacityProxy(binder);

        capacity.setMinCapacity(20);
        capacity.setMaxCapacity(80);

        // The bounds are read straight from the CapacityState statics, which shows the service
        // stores what it receives there.
        assertEquals(20, CapacityState.minCapacity);
        assertEquals(80, CapacityState.maxCapacity);
        // Code 2 answers the stored maximum.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token must match the descriptor the stub checks, or the transaction is not served.
        data.writeInterfaceToken("com.talrobex.newbattery.pctrl.monitor.ICapacity");
        binder.transact(2, data, reply, 0);
        // The reply begins with the exception header, so readException must come before reading
        // the long.
        reply.readException();
        assertEquals(80, reply.readLong());
    }
}
