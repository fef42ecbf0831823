package com.galneto.cleaner.business.clean;

import android.content.Intent;
import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

import app.AppContextHolder;

/** The phone cooling page. */
public class CoolingDownActivity extends BaseFrameActivity {

    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, CoolingDownActivity.class);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.cooling_title);
    }
}
