package com.galneto.cleaner.business.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talrobex.framework.base.BaseFrameActivity;

/**
 * Between a clean and its result: shows the process ad (extra_process_ad_pos), then opens the page
 * named in extra_next_page_name with the same extras.
 */
public class CleanProcessAdActivity extends BaseFrameActivity {

    public static Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, CleanProcessAdActivity.class).putExtras(bundle);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        openNextPage();
    }

    public void openNextPage() {
        Bundle extras = getIntent().getExtras();
        startActivity(new Intent().setClassName(this, extras.getString("extra_next_page_name")).putExtras(extras));
        finish();
    }
}
