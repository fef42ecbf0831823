package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu ad SDK: plain ads filled by standin.AdStandIn, no network. */
public interface SplashAdListener {
    void onADLoaded();

    void onAdFailed(String errorMsg);
}
