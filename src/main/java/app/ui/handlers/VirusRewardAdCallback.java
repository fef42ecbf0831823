/*
 * Stores a loaded ad as the activity's secondaryAd, which VirusAdListener shows after a reward
 * video is dismissed; a failed load leaves the field unchanged, and if it stays null the result
 * page opens without a second ad.
 */
package app.ui.handlers;

import com.galneto.cleaner.business.clean.VirusKillActivity;

import callback.AdCallback;
import ads.AdBase;

public final class VirusRewardAdCallback implements AdCallback<AdBase> {
    public final VirusKillActivity activity;

    public VirusRewardAdCallback(VirusKillActivity virusKillActivity) {
        this.activity = virusKillActivity;
    }

    @Override // callback.AdCallback
    public final void onFail(int code, String msg) {
    }

    @Override // callback.AdCallback
    public final void onSuccess(AdBase adBase) {
        this.activity.secondaryAd = adBase;
    }
}
