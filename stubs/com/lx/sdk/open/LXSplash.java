package com.lx.sdk.open;

import android.app.Activity;
import android.view.ViewGroup;

import standin.AdStandIn;

/** Stand-in for the LX ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class LXSplash {
    private final Activity activity;
    private final LXSplashActionListener listener;

    /**
     * adId is ignored here; the real SDK loads the ad for that slot.
     */
    public LXSplash(Activity activity, String adId, LXSplashActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchOnly() {
        AdStandIn.load(listener::onAdLoaded, () -> listener.onFailed(LXError.noFill()));
    }

    public void showAd(ViewGroup container) {
        container.addView(AdStandIn.view(activity));
        AdStandIn.post(listener::onPresented, listener::onExposed, listener::onDismiss);
    }
}
