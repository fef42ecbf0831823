package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import standin.AdStandIn;

/** Stand-in for the GDT (Tencent) ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.load(listener::onADLoad, () -> listener.onError(new AdError(AdStandIn.NO_FILL, AdStandIn.NO_FILL_MSG)));
    }

    /** Plays through at once: shown, rewarded, complete, closed. */
    public void showAD(Activity activity) {
        AdStandIn.post(listener::onADShow, listener::onADExpose, () -> listener.onReward(new HashMap<>()),
                listener::onVideoComplete, listener::onADClose);
    }

    /**
     * Always 0 here; the real SDK reports the loaded ad's eCPM.
     */
    public int getECPM() {
        return 0;
    }
}
