/*
 * Broadcast receiver that, when an activity has been set on it, shows a VipLoadingDialog on that
 * activity.
 */
package com.galneto.cleaner.business.vip;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vipdialog.VipLoadingDialog;

/**
 * A VIP payment that did not go through ("...vip.pay0" or "...vip.pay1"): the main screen tells
 * the user.
 */
public final class VipPayFailReceiver extends BroadcastReceiver {
    public Activity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A dialog needs a window that is still in use, so a missing or finishing activity gets no
        // dialog.
        if (activity != null && !activity.isFinishing()) {
            new VipLoadingDialog(activity).show();
        }
    }
}
