package com.galneto.cleaner.business.clean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

/** The duplicate files page. */
public class RepeatCleanActivity extends BaseFrameActivity {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, RepeatCleanActivity.class);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.home_repeat_file);
    }
}
