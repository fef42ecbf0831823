/*
 * App uninstall page that only sets its title when created.
 */
package com.galneto.cleaner.business.app.activity;

import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

/** The app uninstall page, opened from Home. */
public class AppUninstallActivity extends BaseFrameActivity {

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.home_app_uninstall);
    }
}
