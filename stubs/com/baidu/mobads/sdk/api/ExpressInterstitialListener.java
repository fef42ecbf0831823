package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu ad SDK: plain ads filled by standin.AdStandIn, no network. */
public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int errorCode, String errorMsg);

    void onNoAd(int errorCode, String errorMsg);

    void onADExposed();

    void onADExposureFailed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();
}
