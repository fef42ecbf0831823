/*
 * Power saving page with a VIP gate. isLocked decides from VipIntentHelper's two flags. A locked
 * user is sent to the VIP offer tagged "power", and this page closes.
 */
package com.galneto.cleaner.business.battery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

import vip.VipIntentHelper;

/** The power saving page: a VIP function, locked for non-members, who are sent to the VIP offer. */
public class PowerSavingActivity extends BaseFrameActivity {

    /**
     * Locked only when the lock is not disabled and the user is not VIP; for example, lockDisabled
     * false and isVip false gives true.
     */
    public static boolean isLocked() {
        return !VipIntentHelper.lockDisabled && !VipIntentHelper.isVip;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PowerSavingActivity.class);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.one_key_power_saving);
        // The title is set before the check, so the page opens briefly either way; finish() keeps
        // a locked user from staying on it.
        if (isLocked()) {
            VipIntentHelper.start(this, "power");
            finish();
        }
    }
}
