/*
 * Picks the show call by the runtime type of ad. For Kuaishou, CSJ and GroMore the listener is set
 * right before showing, so each show attaches a fresh listener bound to this wrapper. GDT, Baidu
 * and LX are shown with no listener set here, and an object of no listed type shows nothing.
 */
package app.ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.lx.sdk.open.LXReward;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import ads.RewardAd;

/**
 * A reward video of any network, shown over the activity. Kuaishou, CSJ and GroMore report its
 * events through their listeners here, the others through their load listeners.
 */
public final class RewardAdSlot extends RewardAd {
    /** The network that served through a mediation, and its unit. */
    public String networkName;
    public String networkRitId;

    /**
     * Leaves ad unset, so show does nothing until ad is assigned.
     */
    public RewardAdSlot(int sourceType, String position, String tag) {
        super(sourceType, position, tag);
    }

    /**
     * Kuaishou source type 4; isBidding is recorded and price stays 0.
     */
    public RewardAdSlot(KsRewardVideoAd ad, boolean isBidding, String position, String tag) {
        super(4, position, tag);
        this.ad = ad;
        this.isBidding = isBidding;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (ad instanceof RewardVideoAD) {
            ((RewardVideoAD) ad).showAD(activity);
        } else if (ad instanceof RewardVideoAd) {
            ((RewardVideoAd) ad).show();
        } else if (ad instanceof KsRewardVideoAd) {
            KsRewardVideoAd ksAd = (KsRewardVideoAd) ad;
            // The listener gets the Kuaishou ad itself as well as this wrapper.
            ksAd.setRewardAdInteractionListener(new KsRewardListener(this, ksAd));
            ksAd.showRewardVideoAd(activity);
        } else if (ad instanceof LXReward) {
            ((LXReward) ad).showAD();
        } else if (ad instanceof TTRewardVideoAd) {
            TTRewardVideoAd ttAd = (TTRewardVideoAd) ad;
            ttAd.setRewardAdInteractionListener(new TTRewardVideoListener(this, ttAd));
            ttAd.showRewardVideoAd(activity);
        } else if (ad instanceof GMRewardAd) {
            GMRewardAd gmAd = (GMRewardAd) ad;
            // GroMore follows the same order: the listener is set first, then showRewardAd runs
            // with the activity.
            gmAd.setRewardAdListener(new GromoreRewardListener(this, gmAd));
            gmAd.showRewardAd(activity);
        }
    }
}
