/*
 * Adware page that only sets its title when created.
 */
package com.galneto.cleaner.business.adware;

import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

/** The adware page, opened when the virus scan or the safety check finds dangerous apps. */
public class AdWareActivity extends BaseFrameActivity {

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.safety_live_adware_title);
    }
}
