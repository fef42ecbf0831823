/*
 * SPLASH_CACHE_TASK can be posted repeatedly, because each run checks the cache first and loads
 * only when no splash ad is held.
 */
package app.ui.action;

import android.app.Activity;

import com.talrobex.ad.cache.AdCacheManager;

import activitystack.ActivityStack;
import ad.AdManager;
import ads.AdBase;
import callback.AdCallback;

/**
 * Start-up work posted by the splash. SPLASH_CACHE_TASK loads a splash ad into the ad cache, so a
 * later splash can show it at once.
 */
public final class StartupTask {
    public static final Runnable SPLASH_CACHE_TASK = () -> {
        Activity activity = ActivityStack.getTopActivity();
        // Without a top activity there is nothing to load against, and an ad already in the cache
        // makes a second load pointless.
        if (activity == null || AdCacheManager.Holder.INSTANCE.hasCache("splash")) {
            return;
        }
        // The screen width in dp is passed as the requested ad width.
        AdManager.Holder.INSTANCE.load(activity, "app_start_splash", "splash_cache",
                activity.getResources().getConfiguration().screenWidthDp, new AdCallback<AdBase>() {
                    @Override
                    public void onSuccess(AdBase ad) {
                        AdCacheManager.Holder.INSTANCE.put(ad);
                    }

                    // A failure is dropped and the cache stays empty, so the next run of the task
                    // tries again.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    };
}
