package com.lx.sdk.open;

import android.app.Activity;

import standin.AdStandIn;

/** Stand-in for the LX ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class LXInterstitial {
    private final LXInterActionListener listener;

    public LXInterstitial(Activity activity, String adId, LXInterActionListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.load(listener::onReceive, () -> listener.onError(LXError.noFill()));
    }

    public void show() {
        AdStandIn.post(listener::onExposure, listener::onClosed);
    }
}
