/*
 * Each event goes first to the AdBase listener, then to the splash callback if one is set.
 */
package ads;

import android.view.ViewGroup;

import adcallback.SplashCallback;

/**
 * A splash ad. Its show, click, skip and zoom-out reach the splash screen's SplashCallback; a
 * close ends the splash the same way as a skip.
 */
public abstract class SplashAd2 extends AdBase {
    public SplashCallback splashCallback;
    public ViewGroup container;
    /**
     * Stored by onLoaded as given; nothing in this class reads it.
     */
    public long expireTimestamp;

    public SplashAd2(int sourceType, String position, String tag) {
        super(sourceType, "splash", position, tag);
    }

    public void setSplashCallback(SplashCallback splashCallback) {
        this.splashCallback = splashCallback;
    }

    public void onLoaded(long expireTimestamp) {
        this.expireTimestamp = expireTimestamp;
    }

    @Override
    public void onShow() {
        super.onShow();
        if (splashCallback != null) {
            splashCallback.onAdShow(this);
        }
    }

    @Override
    public void onClick() {
        super.onClick();
        if (splashCallback != null) {
            splashCallback.onAdClick(this);
        }
    }

    @Override
    public void onSkip() {
        super.onSkip();
        if (splashCallback != null) {
            splashCallback.onAdSkip();
        }
    }

    @Override
    public void onClose() {
        // Because close is routed through onSkip, the listener hears onDismissed, never onClosed,
        // and the splash callback hears onAdSkip.
        onSkip();
    }

    public void onZoomOut() {
        if (splashCallback != null) {
            // Passes the container a subclass's show stored as the skip view; it is null if the ad
            // was never shown.
            splashCallback.onZoomOut(this, container);
        }
    }
}
