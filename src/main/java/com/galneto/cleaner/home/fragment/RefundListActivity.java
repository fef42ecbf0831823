package com.galneto.cleaner.home.fragment;

import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

/** The member refund page, opened from Settings with the install's channel as "source". */
public class RefundListActivity extends BaseFrameActivity {

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.settings_vip_refund);
    }
}
