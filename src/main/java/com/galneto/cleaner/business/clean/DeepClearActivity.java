/*
 * Deep clean page with the same VIP gate as power saving. A locked user is sent to the VIP offer
 * tagged "deepclean", and this page closes.
 */
package com.galneto.cleaner.business.clean;

import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

import vip.VipIntentHelper;

/** The deep clean page: a VIP function, locked for non-members, who are sent to the VIP offer. */
public class DeepClearActivity extends BaseFrameActivity {

    public static boolean isLocked() {
        return !VipIntentHelper.lockDisabled && !VipIntentHelper.isVip;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.function_deep_speed);
        // Locked unless the lock is disabled or the user is VIP.
        if (isLocked()) {
            VipIntentHelper.start(this, "deepclean");
            finish();
        }
    }
}
