/*
 * Picks the show call by the runtime type of ad; only the Kuaishou branch attaches a listener at
 * show time, and an object of no listed type shows nothing.
 */
package app.ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.lx.sdk.open.LXInterstitial;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import ads.InterstitialAd;

/**
 * An interstitial of any network, shown over the activity.
 */
public final class InterstitialAdImpl extends InterstitialAd {
    /**
     * Leaves ad unset, so show does nothing until ad is assigned.
     */
    public InterstitialAdImpl(int sourceType, String adType, String position, String tag) {
        super(sourceType, adType, position, tag);
    }

    /**
     * Kuaishou source type 4; isBidding is recorded and price stays 0.
     */
    public InterstitialAdImpl(KsInterstitialAd ad, String adType, boolean isBidding, String position, String tag) {
        super(4, adType, position, tag);
        this.ad = ad;
        this.isBidding = isBidding;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // adType decides between the two GDT show calls; any type other than interstitial,
        // including full_screen_interstitial, takes showFullScreenAD.
        if (ad instanceof UnifiedInterstitialAD) {
            // The plain interstitial and the full-screen one were loaded by different calls.
            if ("interstitial".equals(adType)) {
                ((UnifiedInterstitialAD) ad).show(activity);
            } else {
                ((UnifiedInterstitialAD) ad).showFullScreenAD(activity);
            }
        } else if (ad instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) ad).show();
        } else if (ad instanceof KsInterstitialAd) {
            ((KsInterstitialAd) ad).showInterstitialAd(activity, new KsAdListener(this));
        } else if (ad instanceof LXInterstitial) {
            ((LXInterstitial) ad).show();
        }
    }
}
