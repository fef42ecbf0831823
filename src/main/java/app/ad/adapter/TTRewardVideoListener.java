package app.ad.adapter;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import tracking.ClickTracker;

/**
 * tt 激励广告监听
 */
public final class TTRewardVideoListener implements TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Each callback logs under "ad_log" before notifying the owning slot, so the log order matches
     * the notification order.
     */
    public final RewardAdSlot owner;
    public final TTRewardVideoAd ad;

    public TTRewardVideoListener(RewardAdSlot owner, TTRewardVideoAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        androidx.core.view.accessibility.a_2.b(androidx.activity.d_2.c("tt "), owner.adType, " show", "ad_log");
        owner.onShow();
    }

    @Override
    public void onAdVideoBarClick() {
        androidx.core.view.accessibility.a_2.b(androidx.activity.d_2.c("tt "), owner.adType, " clicked", "ad_log");
        // Interaction type 4 yields true for the click tracker. Any other type reports false.
        ClickTracker.Holder.INSTANCE.reporter.reportClick(ad.getInteractionType() == 4);
        owner.onClick();
    }

    @Override
    public void onAdClose() {
        androidx.core.view.accessibility.a_2.b(androidx.activity.d_2.c("tt "), owner.adType, " close", "ad_log");
        owner.onClose();
    }

    @Override
    public void onVideoComplete() {
        androidx.core.view.accessibility.a_2.b(androidx.activity.d_2.c("tt "), owner.adType, " complete", "ad_log");
        owner.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        androidx.core.view.accessibility.a_2.b(androidx.activity.d_2.c("tt "), owner.adType, " video error", "ad_log");
        owner.onVideoError();
    }

    /**
     * Reward is granted only from onRewardArrived. This callback ignores its verification result
     * and error code.
     */
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }

    @Override
    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {
        // An unverified arrival neither logs nor notifies the owner.
        if (rewardVerify) {
            androidx.core.view.accessibility.a_2.b(androidx.activity.d_2.c("tt "), owner.adType, " reward", "ad_log");
            //激励成功，可调用发放奖励接口
            owner.onReward();
        }
    }

    @Override
    public void onSkippedVideo() {
        // Skips notify the owner separately from close. A skipped video may still be followed by
        // onAdClose.
        androidx.core.view.accessibility.a_2.b(androidx.activity.d_2.c("tt "), owner.adType, " skip", "ad_log");
        owner.onSkip();
    }

}
