/*
 * Plain public fields with no logic; each is null until assigned.
 */
package app.ad.adapter;

import android.view.View;

import adcallback.SplashCallback;
import ads.AdBase;

/**
 * The splash ad being zoomed out, the view it zooms from, and who hears of it.
 */
public final class SplashAdHolder {
    public AdBase ad;
    public View anchorView;
    public SplashCallback callback;
}
