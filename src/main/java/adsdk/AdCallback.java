/*
 * AdManager reads only getAdUnitConfigs, getAdSources and isAdSwitchOn. The first maps positions
 * to formats, the second gives a format's sources in waterfall order, and the switch gates every
 * load; the other methods are hooks the host implements.
 */
package adsdk;

import android.content.Intent;

import java.util.List;
import java.util.Map;

import adunit.AdSourceConfig;
import adunit.AdUnitConfig;
import ads.AdBase;

/**
 * What the ad layer asks of its host app: the positions and their sources, the ad switch, and
 * where its events go. The app's AdConfigProvider is registered at SDK init.
 */
public interface AdCallback {
    Map<String, AdUnitConfig> getAdUnitConfigs();

    /**
     * Must not return null for a format, because AdManager iterates the result directly.
     */
    List<AdSourceConfig> getAdSources(String format);

    long getInstallTime();

    boolean isAdSwitchOn();

    boolean isFeatureEnabled();

    boolean isGeneralBanner(String position);

    boolean isLockScreenBanner(String position);

    void checkInstallRepeat(boolean launch);

    void reportEvent(String category, String name, Map<String, String> params);

    void sendEvent(String category, String name);

    void trackShowEvent(AdBase ad);

    void trackClickEvent(AdBase ad);

    void startIntentActivity(Intent intent);

    void onAdRequest();

    void onAdClose();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onReload();

    void onRefresh();
}
