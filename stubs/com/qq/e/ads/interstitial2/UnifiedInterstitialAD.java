package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import standin.AdStandIn;

/** Stand-in for the GDT (Tencent) ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; the real SDK applies it.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        AdStandIn.load(listener::onADReceive, () -> listener.onNoAD(new AdError(AdStandIn.NO_FILL, AdStandIn.NO_FILL_MSG)));
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        AdStandIn.post(listener::onRenderSuccess, listener::onADOpened, listener::onADExposure, listener::onADClosed);
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    /**
     * Always 0 here; the real SDK reports the loaded ad's eCPM.
     */
    public int getECPM() {
        return 0;
    }
}
