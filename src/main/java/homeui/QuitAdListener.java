/*
 * Leaves the app by finishing all activities once the quit interstitial closes.
 */
package homeui;

import com.galneto.cleaner.home.MainActivity;
import com.talrobex.ad.cache.AdBridgeLoader;

import ads.AdBase;

/**
 * The quit interstitial shown on back: once it closes, the app is left.
 */
public final class QuitAdListener extends AdBridgeLoader.AdEventListener {
    public final MainActivity activity;

    public QuitAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed(AdBase ad) {
        activity.finishAllActivities();
    }
}
