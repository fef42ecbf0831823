/*
 * Receives rewarded-video callbacks from one mediation reward ad and forwards each of them, after
 * logging, to its RewardAdSlot owner. On show, the winning network's name, slot id and price are
 * copied from the show eCPM info before owner.onShow runs, so the owner has them when it is
 * notified. A show failure and a playback error are both reported as onVideoError. A click is
 * always reported to ClickTracker with true.
 */
package app.ad.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import log.AdLog;
import tracking.ClickTracker;

/**
 * gromore 广告监听
 */
public final class GromoreRewardListener implements GMRewardedAdListener {
    public final RewardAdSlot owner;
    public final GMRewardAd rewardAd;

    public GromoreRewardListener(RewardAdSlot owner, GMRewardAd rewardAd) {
        this.owner = owner;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onRewardedAdShow() {
        GMAdEcpmInfo showEcpm = rewardAd.getShowEcpm();
        if (showEcpm != null) {
            String nwPlatformName = showEcpm.getAdNetworkPlatformName();
            owner.networkName = nwPlatformName;
            AdLog.info("ad_log", owner.adType + ", gromore show adn name: " + nwPlatformName);
            owner.networkRitId = showEcpm.getAdNetworkRitId();
            String preEcpm = showEcpm.getPreEcpm();
            if (!TextUtils.isEmpty(preEcpm)) {
                AdLog.info("ad_log", "reward_video, gromore preEpm: " + preEcpm);
                // The cast applies before dividing, so "850.9" gives 850 and then 8. A value under
                // 100 gives 0, and unparsable text leaves price as it was.
                try {
                    // 分转元
                    owner.price = (int) Float.parseFloat(preEcpm) / 100;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }
        owner.onShow();
    }

    @Override
    public void onRewardedAdShowFail(@NonNull AdError adError) {
        // This is reported the same way as a playback error, so the owner cannot tell the two
        // apart.
        AdLog.info("ad_log", "gromore " + owner.adType + " video error");
        owner.onVideoError();
    }

    @Override
    public void onRewardClick() {
        AdLog.info("ad_log", "gromore " + owner.adType + " clicked");
        ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
        owner.onClick();
    }

    @Override
    public void onRewardedAdClosed() {
        AdLog.info("ad_log", "gromore " + owner.adType + " close");
        owner.onClose();
    }

    @Override
    public void onVideoComplete() {
        AdLog.info("ad_log", "gromore " + owner.adType + " complete");
        owner.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        AdLog.info("ad_log", "gromore " + owner.adType + " video error");
        owner.onVideoError();
    }

    @Override
    public void onSkippedVideo() {
        AdLog.info("ad_log", "gromore " + owner.adType + " skip");
        owner.onSkip();
    }

    /**
     * The owner is rewarded only when rewardVerify returns true. An unverified reward is dropped
     * without logging.
     */
    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
        //返回true 奖励视频有效
        if (rewardItem.rewardVerify()) {
            AdLog.info("ad_log", "gromore " + owner.adType + " reward");
            owner.onReward();
        }
    }
}
