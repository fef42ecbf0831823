package com.lx.sdk.open;

/** Stand-in for the LX ad SDK: plain ads filled by standin.AdStandIn, no network. */
public interface LXRewardActionListener {
    void onAdLoaded();

    void onAdExposed();

    void onAdClicked();

    void onRewards();

    void onVideoComplete();

    void onAdClosed();

    void onAdError(LXError error);

    void onAdFailed(LXError error);
}
