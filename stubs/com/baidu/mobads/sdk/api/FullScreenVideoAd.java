package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdStandIn;

/** Stand-in for the Baidu ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class FullScreenVideoAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adId, FullScreenVideoAdListener listener) {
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

    /** Plays through at once: shown, complete, closed. */
    public void show() {
        AdStandIn.post(listener::onAdShow, listener::playCompletion, () -> listener.onAdClose(1f));
    }

    public String getECPMLevel() {
        return "0";
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String errorMsg);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
