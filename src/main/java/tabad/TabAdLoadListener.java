/*
 * onSuccess shows the ad through the manager only if it is an InterstitialAd and the activity
 * isn't finishing; any other ad is ignored. Failures are only logged, with their code and message.
 */
package tabad;

import com.galneto.cleaner.business.ui.TabSwitchAdManager;
import com.galneto.cleaner.home.MainActivity;

import ads.AdBase;
import ads.InterstitialAd;
import callback.AdCallback;
import log.AdLog;

/**
 * The tab-switch ad has loaded: it is shown, or kept until the main screen is in front.
 */
public final class TabAdLoadListener implements AdCallback<AdBase> {
    public final TabSwitchAdManager manager;
    public final MainActivity activity;

    public TabAdLoadListener(TabSwitchAdManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdBase ad) {
        // A finishing activity leaves the ad unshown.
        if (ad instanceof InterstitialAd && !activity.isFinishing()) {
            // The false argument is passed to showAd unchanged.
            manager.showAd((InterstitialAd) ad, false);
        }
    }

    @Override
    public void onFail(int code, String msg) {
        AdLog.info("tab_switch_key", "load failed: " + code + " " + msg);
    }
}
