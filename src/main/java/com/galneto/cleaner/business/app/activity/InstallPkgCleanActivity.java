/*
 * APK clean page that only sets its title when created.
 */
package com.galneto.cleaner.business.app.activity;

import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

/** The APK clean page, opened from Home past its VIP gate. */
public class InstallPkgCleanActivity extends BaseFrameActivity {

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.home_apk_clean);
    }
}
