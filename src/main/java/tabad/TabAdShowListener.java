/*
 * On a shown ad it tells the manager first, then sends a tab_ad event named show_ plus the
 * activity's currentTab, so a currentTab of 2 gives show_2.
 */
package tabad;

import com.galneto.cleaner.business.ui.TabSwitchAdManager;
import com.galneto.cleaner.home.MainActivity;
import com.talrobex.ad.cache.AdBridgeLoader;

import ads.AdBase;
import stats.StatisticsManager;

/**
 * The tab-switch ad was seen on the main screen.
 */
public final class TabAdShowListener extends AdBridgeLoader.AdEventListener {
    public final TabSwitchAdManager manager;
    public final MainActivity activity;

    public TabAdShowListener(TabSwitchAdManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onShown(AdBase ad) {
        manager.onAdShown();
        StatisticsManager.getInstance().onEvent("tab_ad", "show_" + activity.currentTab);
    }
}
