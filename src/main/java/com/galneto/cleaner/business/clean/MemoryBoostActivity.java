package com.galneto.cleaner.business.clean;

import android.os.Bundle;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

/** The memory boost page. */
public class MemoryBoostActivity extends BaseFrameActivity {
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.memory_boost_title);
    }
}
