/*
 * Network speed test screen; as shown, it only sets its title from the test_net_speed string.
 */
package com.galneto.cleaner.business.speed;

import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

/** The network speed test page, opened from the tool box. */
public class SpeedBenchActivity extends BaseFrameActivity {

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.test_net_speed);
    }
}
