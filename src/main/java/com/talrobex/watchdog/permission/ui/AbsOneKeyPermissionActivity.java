/*
 * createIntent builds the launch intent from the application context held by AppContextHolder and
 * carries the two extras. onActivityCreate only sets the title, and nothing shown here reads the
 * extras.
 */
package com.talrobex.watchdog.permission.ui;

import android.content.Intent;
import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

import app.AppContextHolder;

/** The one-key permission page for real-time protection. */
public class AbsOneKeyPermissionActivity extends BaseFrameActivity {

    /** source names the entry that opened the page; autoOpen asks it to start at once. */
    public static Intent createIntent(String source, boolean autoOpen) {
        // The extras are stored under the keys extra_source and extra_auto_open.
        return new Intent(AppContextHolder.context, AbsOneKeyPermissionActivity.class)
                .putExtra("extra_source", source).putExtra("extra_auto_open", autoOpen);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.one_key_permission_title);
    }
}
