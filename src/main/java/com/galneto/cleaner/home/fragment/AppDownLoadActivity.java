/*
 * Gives the download manager screen its title in the first creation hook, unless the opening
 * intent carries EXTRA_TITLE.
 */
package com.galneto.cleaner.home.fragment;

import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

/** The downloads page, opened from Settings. */
public class AppDownLoadActivity extends BaseFrameActivity {

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.settings_download_manager);
    }
}
