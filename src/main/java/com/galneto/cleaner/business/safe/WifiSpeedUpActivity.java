/*
 * Opens the Wi-Fi speed-up screen and sets its title from the Wi-Fi accelerate string; it builds
 * no other content.
 */
package com.galneto.cleaner.business.safe;

import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

/** The Wi-Fi speed-up page, opened from the safety result and the tool box. */
public class WifiSpeedUpActivity extends BaseFrameActivity {

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.safety_wifi_accelerate_title);
    }
}
