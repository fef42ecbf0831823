/*
 * Picks the show call by the runtime type of ad; only the Kuaishou branch wires a listener,
 * KsAdListener, at show time.
 */
package app.ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lx.sdk.open.LXSplash;
import com.qq.e.ads.splash.SplashAD;

import ads.SplashAd2;

/**
 * A splash ad of any network, shown in the splash screen's container. GDT, Baidu and LX report
 * its events through their load listeners; Kuaishou through KsAdListener.
 */
public final class SplashAdImpl extends SplashAd2 {
    public SplashAdImpl(int sourceType, String position, String tag) {
        super(sourceType, position, tag);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // Stored first, so onZoomOut can hand the container to the splash callback whatever the
        // network.
        this.container = container;
        if (ad instanceof SplashAD) {
            ((SplashAD) ad).showAd(container);
        } else if (ad instanceof SplashAd) {
            ((SplashAd) ad).show(container);
        } else if (ad instanceof KsSplashScreenAd) {
            // The Kuaishou view is added without emptying the container, so anything already in it
            // stays.
            container.addView(((KsSplashScreenAd) ad).getView(activity, new KsAdListener(this)));
        } else if (ad instanceof LXSplash) {
            ((LXSplash) ad).showAd(container);
        }
    }
}
