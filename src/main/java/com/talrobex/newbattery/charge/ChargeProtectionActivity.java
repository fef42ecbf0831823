/*
 * initView binds to BatteryMonitorService with BIND_AUTO_CREATE, which creates the service if it
 * is not running. The connection reads the level once when it connects and writes it into the
 * text. onDestroy unbinds the same connection object. The level is not refreshed after that first
 * read.
 */
package com.talrobex.newbattery.charge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

import capacity.ICapacity;
import log.AdLog;
import monitor.BatteryMonitorService;

/**
 * Charge protection: shows the battery level that the battery monitor serves through ICapacity.
 */
public class ChargeProtectionActivity extends BaseFrameActivity {
    private TextView levelView;

    /**
     * Kept as a field because unbindService needs the same ServiceConnection instance that
     * bindService used.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // A single call through the proxy. A RemoteException is logged and leaves the text
                // as the layout set it.
                long level = new ICapacity.CapacityStub.CapacityProxy(service).getCapacity();
                // onServiceConnected runs on the main thread, so the text can be set directly. The
                // level fills the charge_protection_level format.
                levelView.setText(getString(R.string.charge_protection_level, level));
            } catch (RemoteException e) {
                AdLog.error("ChargeProtection", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charge_protection);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Looked up before binding, so the field is set by the time the connection callback uses
        // it.
        levelView = findViewById(R.id.tv_charge_level);
        bindService(new Intent(this, BatteryMonitorService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }
}
