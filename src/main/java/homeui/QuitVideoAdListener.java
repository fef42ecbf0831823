/*
 * Ends the app after the quit video, whether it is closed or dismissed.
 */
package homeui;

import com.galneto.cleaner.home.MainActivity;
import com.talrobex.ad.cache.AdBridgeLoader;

import ads.AdBase;

/**
 * The quit video shown on back: once it closes or is skipped, the app is left.
 */
public final class QuitVideoAdListener extends AdBridgeLoader.AdEventListener {
    public final MainActivity activity;

    public QuitVideoAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed(AdBase ad) {
        activity.finishAllActivities();
    }

    /**
     * Dismissal leaves the app too, so a skipped video ends the same way as a watched one.
     */
    @Override
    public void onDismissed(AdBase ad) {
        activity.finishAllActivities();
    }
}
