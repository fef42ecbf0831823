package com.lx.sdk.open;

import android.app.Activity;

import standin.AdStandIn;

/** Stand-in for the LX ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class LXReward {
    private final LXRewardActionListener listener;

    public LXReward(Activity activity, String adId, LXRewardActionListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(listener::onAdLoaded, () -> listener.onAdFailed(LXError.noFill()));
    }

    /** Plays through at once: shown, rewarded, complete, closed. */
    public void showAD() {
        AdStandIn.post(listener::onAdExposed, listener::onRewards, listener::onVideoComplete, listener::onAdClosed);
    }
}
