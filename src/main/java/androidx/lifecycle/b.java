package androidx.lifecycle;

import android.view.ViewGroup;

import com.galneto.cleaner.SplashActivity;
import com.talrobex.ad.cache.AdBridgeLoader;

import ads.AdBase;
import callback.AdCallback;

// Compiler-made runnable with two captured values; the kind picks what runs.
public final class b implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public b(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        // The splash ad is loaded into the splash's container (a cached one first); a fill is
        // shown at once while the splash is in front, else at its next resume. No fill ends the
        // splash with its animation.
        final SplashActivity activity = (SplashActivity) target;
        if (activity.isFinishing() || activity.isJumping) {
            return;
        }
        activity.adContainer = (ViewGroup) arg;
        AdBridgeLoader.Builder builder = new AdBridgeLoader.Builder();
        builder.context = activity;
        builder.lifecycleOwner = activity;
        builder.autoLoad = false;
        builder.useCache = true;
        builder.container = activity.adContainer;
        builder.posId = "app_start_splash";
        builder.source = "splash";
        builder.loadListener = new AdCallback<AdBase>() {
            @Override
            public void onSuccess(AdBase ad) {
                if (activity.firstSplashAd == null) {
                    activity.firstSplashAd = ad;
                } else {
                    activity.secondSplashAd = ad;
                }
                if (activity.isForeground) {
                    activity.showSplashAd(activity.firstSplashAd, true);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                activity.onAdLoadFailed();
            }
        };
        activity.adLoader = builder.build();
        activity.adLoader.load();
    }
}
