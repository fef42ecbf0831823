/*
 * Picks the show call by the runtime type of ad. Baidu's show takes no activity. Kuaishou's gets a
 * KsAdListener so its show, click and dismiss reach this wrapper. Any other object shows nothing.
 */
package app.ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import ads.BannerAd;

/**
 * A full-screen video of Baidu or Kuaishou, shown over the activity.
 */
public final class FullScreenVideoAdImpl extends BannerAd {
    /**
     * Source type 3 with ad left unset, so show does nothing until ad is assigned.
     */
    public FullScreenVideoAdImpl(String position, String tag) {
        super(3, position, tag);
    }

    public FullScreenVideoAdImpl(KsFullScreenVideoAd ad, boolean isBidding, String position, String tag) {
        super(4, position, tag);
        this.ad = ad;
        this.isBidding = isBidding;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (ad instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) ad).show();
        } else if (ad instanceof KsFullScreenVideoAd) {
            ((KsFullScreenVideoAd) ad).showFullScreenVideoAd(activity, new KsAdListener(this));
        }
    }
}
