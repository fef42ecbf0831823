/*
 * Cooling settings page that only sets its title; createSettingIntent builds it from the app-wide
 * context.
 */
package com.galneto.cleaner.business.clean.cooling;

import android.content.Intent;
import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

import app.AppContextHolder;

/**
 * The cooling settings page, opened from the cooling result's settings button.
 */
public class CoolingSettingActivity extends BaseFrameActivity {

    public static Intent createSettingIntent() {
        return new Intent(AppContextHolder.context, CoolingSettingActivity.class);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.cooling_setting_title);
    }
}
