/*
 * Shows one ad full-screen, then forwards to the next page with the same extras. The intent's
 * extras drive it: extra_process_ad_pos picks the ad slot and extra_stat_prefix is its stat
 * source. The load listener and the ad listener all funnel into openNextPage, which runs at most
 * once because finish() makes later calls return early.
 */
package com.galneto.cleaner.business.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.talrobex.ad.cache.AdBridgeLoader;
import com.talrobex.framework.base.BaseFrameActivity;

import ads.AdBase;
import callback.AdCallback;

/**
 * Between a clean and its result: shows the process ad (extra_process_ad_pos), then, once it is
 * closed, skipped or has failed, opens the page named in extra_next_page_name with the same extras.
 */
public class CleanProcessAdActivity extends BaseFrameActivity {

    public static Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, CleanProcessAdActivity.class).putExtras(bundle);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // The bare FrameLayout is the whole content view; the loader draws the ad into it.
        FrameLayout adLayout = new FrameLayout(this);
        setContentView(adLayout);
        AdBridgeLoader.Builder builder = new AdBridgeLoader.Builder();
        builder.posId = getIntent().getStringExtra("extra_process_ad_pos");
        builder.source = getIntent().getStringExtra("extra_stat_prefix");
        // autoShow and useCache let the loader show an ad already held in the cache right away,
        // without waiting for a fresh load.
        builder.autoShow = true;
        builder.useCache = true;
        builder.context = this;
        builder.lifecycleOwner = this;
        builder.container = adLayout;
        builder.loadListener = new AdCallback<AdBase>() {
            // No action on success; the page stays until the ad is closed or dismissed.
            @Override
            public void onSuccess(AdBase ad) {
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed load must still move on, or the user would be left on an empty page.
                openNextPage();
            }
        };
        builder.adListener = new AdBridgeLoader.AdEventListener() {
            @Override
            public void onClosed(AdBase ad) {
                openNextPage();
            }

            @Override
            public void onDismissed(AdBase ad) {
                openNextPage();
            }
        };
        builder.build();
    }

    /**
     * Several callbacks can fire for one ad, for example closed then dismissed; the isFinishing
     * check makes only the first one open the next page. The extras must hold extra_next_page_name
     * as a full class name in this app's package.
     */
    public void openNextPage() {
        if (isFinishing()) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        startActivity(new Intent().setClassName(this, extras.getString("extra_next_page_name")).putExtras(extras));
        finish();
    }
}
