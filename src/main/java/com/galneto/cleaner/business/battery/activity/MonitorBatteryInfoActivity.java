/*
 * Battery monitor page that only sets its title when created.
 */
package com.galneto.cleaner.business.battery.activity;

import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

/** The battery monitor page, opened from the tool box. */
public class MonitorBatteryInfoActivity extends BaseFrameActivity {

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.battery_watch);
    }
}
