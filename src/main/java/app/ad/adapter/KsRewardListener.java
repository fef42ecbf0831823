package app.ad.adapter;

import com.kwad.sdk.api.KsRewardVideoAd;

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
        aegon.chrome.base.b.i(androidx.activity.d_2.c("ks ").append(owner.adType).append(" ").append(owner.getAdId())
                .append(" show, isBidding: "), owner.isBidding, "ad_log");
        if (owner.isBidding) {
            // In bidding mode the slot's eCPM is sent back at play start, scaled by 100. For
            // example, ecpm 12 sends 1200. Non-bidding slots send nothing.
            ad.setBidEcpm(owner.price * 100);
        }
        owner.onShow();
    }

    @Override
    public void onVideoPlayEnd() {
        aegon.chrome.base.b.i(androidx.activity.d_2.c("ks ").append(owner.adType).append(" ").append(owner.getAdId())
                .append(" complete, isBidding: "), owner.isBidding, "ad_log");
        owner.onVideoComplete();
    }

    /**
     * Skipping does not call notifySkipped. The owner hears only start, end, error, dismiss, click
     * and reward.
     */
    @Override
    public void onVideoSkipToEnd(long playDuration) {

    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        aegon.chrome.base.b.i(androidx.activity.d_2.c("ks ").append(owner.adType).append(" ").append(owner.getAdId())
                .append(" video error, isBidding: "), owner.isBidding, "ad_log");
        owner.onVideoError();
    }

    @Override
    public void onExtraRewardVerify(int rewardType) {
    }

    @Override
    public void onPageDismiss() {
        aegon.chrome.base.b.i(androidx.activity.d_2.c("ks ").append(owner.adType).append(" ").append(owner.getAdId())
                .append(" close, isBidding: "), owner.isBidding, "ad_log");
        owner.onClose();
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
    }


    @Override
    public void onAdClicked() {
        aegon.chrome.base.b.i(androidx.activity.d_2.c("ks ").append(owner.adType).append(" ").append(owner.getAdId())
                .append(" clicked, isBidding: "), owner.isBidding, "ad_log");
        // Clicks always report true to the click tracker, whatever the ad's interaction type.
        ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
        owner.onClick();
    }

    @Override
    public void onRewardVerify() {
        aegon.chrome.base.b.i(androidx.activity.d_2.c("ks ").append(owner.adType).append(" ").append(owner.getAdId())
                .append(" reward, isBidding: "), owner.isBidding, "ad_log");
        // The reward is notified without any verification flag, because this callback carries
        // none.
        owner.onReward();
    }

}
