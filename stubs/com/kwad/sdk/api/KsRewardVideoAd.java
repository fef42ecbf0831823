/*
 * Showing opens no video page, unlike the Kuaishou SDK. The stored listener's callbacks are only
 * posted.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdStandIn;

/** Stand-in for the Kuaishou ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;
    public int bidEcpm;

    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays through at once: started, rewarded, ended, dismissed. */
    public void showRewardVideoAd(Activity activity) {
        AdStandIn.post(listener::onVideoPlayStart, listener::onRewardVerify, listener::onVideoPlayEnd, listener::onPageDismiss);
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int rewardType);
    }
}
