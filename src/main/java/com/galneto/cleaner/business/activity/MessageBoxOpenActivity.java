/*
 * Notification clean page that only sets its title when created; createIntent gives callers an
 * intent to it without needing a Context of their own.
 */
package com.galneto.cleaner.business.activity;

import android.content.Intent;
import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

import app.AppContextHolder;

/** The notification clean page. */
public class MessageBoxOpenActivity extends BaseFrameActivity {

    /**
     * Built on the app-wide context held by AppContextHolder, so the intent carries only the
     * target component and no extras.
     */
    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, MessageBoxOpenActivity.class);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.message_box_title);
    }
}
