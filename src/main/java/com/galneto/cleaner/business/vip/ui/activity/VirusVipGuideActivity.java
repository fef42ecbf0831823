/*
 * VIP guide screen; as shown, it only sets its title from the virus_vip_guide_title string.
 */
package com.galneto.cleaner.business.vip.ui.activity;

import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

/** The VIP guide that a non-VIP user gets instead of the virus scan's result. */
public class VirusVipGuideActivity extends BaseFrameActivity {

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.virus_vip_guide_title);
    }
}
