package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdStandIn;

/** Stand-in for the Baidu ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adId) {
    }

    /**
     * The parameters are dropped here; the Baidu SDK sends them with the request.
     */
    public void setRequestParameters(RequestParameters parameters) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.load(listener::onADLoaded, () -> listener.onNoAd(AdStandIn.NO_FILL, AdStandIn.NO_FILL_MSG));
    }

    public void show() {
        AdStandIn.post(listener::onADExposed, listener::onAdClose);
    }

    public String getECPMLevel() {
        return "0";
    }
}
