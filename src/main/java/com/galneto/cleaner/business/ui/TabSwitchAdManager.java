/*
 * Decides whether a tab-switch interstitial is shown now or held, following the hosting screen's
 * lifecycle as a DefaultLifecycleObserver. onCreate reads the remote settings, onResume and
 * onPause flip resumed, and onDestroy drops the loader and any held ad. showAd shows an ad only
 * when there is a callback, a loader and a resumed screen; otherwise it keeps the ad in cachedAd.
 * onAdShown bumps the count and moves allowedTime forward by the interval.
 */
package com.galneto.cleaner.business.ui;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talrobex.ad.cache.AdBridgeLoader;

import org.json.JSONObject;

import ads.InterstitialAd;
import remoteconfig.RemoteConfigHolder;

/**
 * The interstitial a tab switch on the main screen may show. Remote config turns it on
 * ("tab_switch_ad_count" above 0) and spaces the ads ("tab_switch_ad_interval", seconds). An ad
 * that loads while the screen is not in front waits, cached, for the next switch.
 */
public final class TabSwitchAdManager implements DefaultLifecycleObserver {
    public static final class Holder {
        /**
         * Built the first time Holder is touched, so every caller shares this one manager.
         */
        public static final TabSwitchAdManager INSTANCE = new TabSwitchAdManager();
    }

    /** The screen that hosts the ad. */
    public interface Callback {
    }

    public Callback callback;
    public int configCount;
    /** The ads shown since the last switch that asked for one. */
    public int switchCount;
    /** No ad before this time, on the elapsedRealtime clock. */
    public long allowedTime;
    public long intervalMillis;
    public InterstitialAd cachedAd;
    public AdBridgeLoader loader;
    public boolean resumed;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        JSONObject config = RemoteConfigHolder.config;
        configCount = config == null ? 0 : config.optInt("tab_switch_ad_count", 0);
        // No config gives 0. A config without the key gives the default 30 s, that is 30 000 ms; a
        // value of 45 gives 45 000.
        intervalMillis = (config == null ? 0 : config.optLong("tab_switch_ad_interval", 30)) * 1000L;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        resumed = true;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        resumed = false;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        loader = null;
        cachedAd = null;
    }

    /** Shows the ad now if the screen is in front, else keeps it for the next switch. */
    public void showAd(InterstitialAd ad, boolean fromCache) {
        if (callback == null || !resumed || loader == null) {
            // A later call while the screen is still hidden replaces any ad already held.
            cachedAd = ad;
            return;
        }
        cachedAd = null;
        loader.show(ad);
    }

    /** An ad was seen: the next one waits for the interval. */
    public void onAdShown() {
        switchCount++;
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. At 100 000
        // with a 30 000 ms interval, no ad comes before 130 000.
        allowedTime = SystemClock.elapsedRealtime() + intervalMillis;
    }
}
