/*
 * Receives rewarded-video callbacks from one SDK reward ad and forwards each of them, after
 * logging, to its RewardAdSlot owner. The reward is granted only from onRewardArrived, and only
 * when its verify flag is true; onRewardVerify does nothing.
 */
package app.ad.adapter;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import log.AdLog;
import tracking.ClickTracker;

/**
 * tt 激励广告监听
 */
public final class TTRewardVideoListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdSlot owner;
    public final TTRewardVideoAd ad;

    public TTRewardVideoListener(RewardAdSlot owner, TTRewardVideoAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        AdLog.info("ad_log", "tt " + owner.adType + " show");
        owner.onShow();
    }

    @Override
    public void onAdVideoBarClick() {
        AdLog.info("ad_log", "tt " + owner.adType + " clicked");
        // The flag passed to reportClick is whether the ad's interaction type equals 4.
        ClickTracker.Holder.INSTANCE.reporter.reportClick(ad.getInteractionType() == 4);
        owner.onClick();
    }

    @Override
    public void onAdClose() {
        AdLog.info("ad_log", "tt " + owner.adType + " close");
        owner.onClose();
    }

    @Override
    public void onVideoComplete() {
        AdLog.info("ad_log", "tt " + owner.adType + " complete");
        owner.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        AdLog.info("ad_log", "tt " + owner.adType + " video error");
        owner.onVideoError();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }

    @Override
    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {
        // An arrival with rewardVerify false is dropped without a log line or a call to the owner.
        if (rewardVerify) {
            AdLog.info("ad_log", "tt " + owner.adType + " reward");
            //激励成功，可调用发放奖励接口
            owner.onReward();
        }
    }

    /**
     * Skips are forwarded as their own event, separate from the close that onAdClose reports.
     */
    @Override
    public void onSkippedVideo() {
        AdLog.info("ad_log", "tt " + owner.adType + " skip");
        owner.onSkip();
    }

}
