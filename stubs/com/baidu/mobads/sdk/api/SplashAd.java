package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.AdStandIn;

/** Stand-in for the Baidu ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class SplashAd {
    private final Context context;
    private final SplashAdListener listener;

    /**
     * The ad id and parameters are ignored here; the Baidu SDK requests with them.
     */
    public SplashAd(Context context, String adId, RequestParameters parameters, SplashAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        AdStandIn.load(listener::onADLoaded, () -> listener.onAdFailed(AdStandIn.NO_FILL_MSG));
    }

    /** Shows the plain ad; this SDK's listener hears nothing after the load. */
    public void show(ViewGroup container) {
        container.addView(AdStandIn.view(context));
    }

    public String getECPMLevel() {
        return "0";
    }
}
