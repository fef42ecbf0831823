/*
 * Receives rewarded-video callbacks from one SDK reward ad and forwards each of them, after
 * logging, to its RewardAdSlot owner. In bidding mode the price is sent back to the SDK when
 * playback starts. Page dismissal is reported as a close, and clicks are always reported to
 * ClickTracker with true.
 */
package app.ad.adapter;

import com.kwad.sdk.api.KsRewardVideoAd;

import log.AdLog;
import tracking.ClickTracker;

// 快手激励广告监听
public final class KsRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdSlot owner;
    public final KsRewardVideoAd ad;

    public KsRewardListener(RewardAdSlot owner, KsRewardVideoAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onVideoPlayStart() {
        AdLog.info("ad_log", "ks " + owner.adType + " " + owner.getAdId() + " show, isBidding: " + owner.isBidding);
        if (owner.isBidding) {
            // The SDK receives price times 100, so a price of 12 is sent as 1200. This happens
            // before onShow.
            ad.setBidEcpm(owner.price * 100);
        }
        owner.onShow();
    }

    @Override
    public void onVideoPlayEnd() {
        AdLog.info("ad_log", "ks " + owner.adType + " " + owner.getAdId() + " complete, isBidding: " + owner.isBidding);
        owner.onVideoComplete();
    }

    /**
     * Skipping to the end calls nothing on the owner, so this listener never reaches onSkip.
     */
    @Override
    public void onVideoSkipToEnd(long playDuration) {

    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        AdLog.info("ad_log", "ks " + owner.adType + " " + owner.getAdId() + " video error, isBidding: " + owner.isBidding);
        owner.onVideoError();
    }

    @Override
    public void onExtraRewardVerify(int rewardType) {
    }

    @Override
    public void onPageDismiss() {
        AdLog.info("ad_log", "ks " + owner.adType + " " + owner.getAdId() + " close, isBidding: " + owner.isBidding);
        owner.onClose();
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
    }


    @Override
    public void onAdClicked() {
        AdLog.info("ad_log", "ks " + owner.adType + " " + owner.getAdId() + " clicked, isBidding: " + owner.isBidding);
        ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
        owner.onClick();
    }

    @Override
    public void onRewardVerify() {
        AdLog.info("ad_log", "ks " + owner.adType + " " + owner.getAdId() + " reward, isBidding: " + owner.isBidding);
        // No verification flag is checked here, so every call rewards the owner.
        owner.onReward();
    }

}
