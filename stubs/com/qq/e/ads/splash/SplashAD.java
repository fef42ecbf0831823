package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

/** Stand-in for the GDT (Tencent) ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class SplashAD {
    private final Context context;
    private final SplashADListener listener;

    /**
     * fetchDelay is ignored here; the real SDK uses it as the load timeout.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdStandIn.load(() -> listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L),
                () -> listener.onNoAD(new AdError(AdStandIn.NO_FILL, AdStandIn.NO_FILL_MSG)));
    }

    /** Shows the plain ad in the container, reports it, then ends it as a dismiss. */
    public void showAd(ViewGroup container) {
        container.addView(AdStandIn.view(context));
        AdStandIn.post(listener::onADPresent, listener::onADExposure, listener::onADDismissed);
    }

    /**
     * Always 0 here; the real SDK reports the ad's eCPM.
     */
    public int getECPM() {
        return 0;
    }

    /** The zoomed-out ad is in its small window; the stand-in's plain ad has nothing more to draw. */
    public void zoomOutAnimationFinish() {
    }

    /** The stand-in has no zoom-out picture. */
    public Bitmap getZoomOutBitmap() {
        return null;
    }
}
