package app.ui.handlers;

import com.galneto.cleaner.business.clean.VirusKillActivity;

import adcallback.AdCallback;
import admodel.AdBase;

/**
 * Stores a loaded ad as the activity's primaryAd. A failed load is ignored and leaves the previous
 * value in place.
 */
public final class VirusInterstitialAdCallback implements AdCallback<AdBase> {
    public final VirusKillActivity activity;

    public VirusInterstitialAdCallback(VirusKillActivity virusKillActivity) {
        this.activity = virusKillActivity;
    }

    @Override // adcallback.AdCallback
    public final void onFailed(int i, String str) {
    }

    @Override // adcallback.AdCallback
    public final void onLoaded(AdBase adBase) {
        this.activity.primaryAd = adBase;
    }
}
