/*
 * Stores a successfully loaded ad as the activity's primaryAd; a failed load is ignored and leaves
 * primaryAd as it was, so code that reads it must allow for it being unset.
 */
package app.ui.handlers;

import com.galneto.cleaner.business.clean.VirusKillActivity;

import callback.AdCallback;
import ads.AdBase;

public final class VirusInterstitialAdCallback implements AdCallback<AdBase> {
    public final VirusKillActivity activity;

    public VirusInterstitialAdCallback(VirusKillActivity virusKillActivity) {
        this.activity = virusKillActivity;
    }

    @Override // callback.AdCallback
    public final void onFail(int code, String msg) {
    }

    @Override // callback.AdCallback
    public final void onSuccess(AdBase adBase) {
        this.activity.primaryAd = adBase;
    }
}
