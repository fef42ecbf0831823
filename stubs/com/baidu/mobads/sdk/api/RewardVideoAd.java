package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdStandIn;

/** Stand-in for the Baidu ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The parameters are dropped in this stub, while the Baidu SDK sends them with the ad request.
     */
    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        AdStandIn.load(listener::onAdLoaded, () -> listener.onAdFailed(AdStandIn.NO_FILL_MSG));
    }

    /** Plays through at once: shown, rewarded, complete, closed. */
    public void show() {
        AdStandIn.post(listener::onAdShow, () -> listener.onRewardVerify(true), listener::playCompletion,
                () -> listener.onAdClose(1f));
    }

    public String getECPMLevel() {
        return "0";
    }

    /** The full-screen video's events, and the reward. */
    public interface RewardVideoAdListener extends FullScreenVideoAd.FullScreenVideoAdListener {
        void onRewardVerify(boolean success);
    }
}
