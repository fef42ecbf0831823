/*
 * Receives the tab-switch interstitial's events and records clicks and closes as statistics under
 * the "tab_ad" event, each with its own label.
 */
package com.galneto.cleaner.business.ui;

import com.talrobex.ad.cache.AdBridgeLoader;

import ads.AdBase;
import stats.StatisticsManager;

/**
 * The tab-switch ad's clicks and close.
 */
public final class TabAdInteractionListener extends AdBridgeLoader.AdEventListener {
    public final TabSwitchAdManager manager;

    public TabAdInteractionListener(TabSwitchAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClicked(AdBase ad) {
        StatisticsManager.getInstance().onEvent("tab_ad", "click");
    }

    @Override
    public void onClosed(AdBase ad) {
        StatisticsManager.getInstance().onEvent("tab_ad", "close");
    }
}
