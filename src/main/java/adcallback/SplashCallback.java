/*
 * SplashAd2 calls these only while a callback is set; onZoomOut receives the ad's container as
 * skipView.
 */
package adcallback;

import android.view.View;

import ads.SplashAd2;

/**
 * What the splash screen hears from the splash ad it shows.
 */
public interface SplashCallback {
    void onAdShow(SplashAd2 splashAd);

    void onZoomOut(SplashAd2 splashAd, View skipView);

    void onAdSkip();

    void onAdClick(SplashAd2 splashAd);
}
