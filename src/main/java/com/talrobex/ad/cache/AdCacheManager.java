/*
 * A single shared instance (Holder.INSTANCE) maps each adType to at most one unshown ad. put files
 * ads there, and take hands one back for a position by walking that position's configured formats.
 */
package com.talrobex.ad.cache;

import java.util.HashMap;

import ad.AdManager;
import ads.AdBase;
import adunit.AdUnitConfig;

/**
 * Loaded ads that were not shown, one per format, kept for the next screen that may use a cached
 * ad of that format.
 */
public final class AdCacheManager {
    public static final class Holder {
        public static final AdCacheManager INSTANCE = new AdCacheManager();
    }

    private final HashMap<String, AdBase> ads = new HashMap<>();

    public boolean hasCache(String format) {
        return ads.containsKey(format);
    }

    public void put(AdBase ad) {
        // A second ad of the same type replaces the first, which is destroyed unless it is the
        // very same object.
        AdBase old = ads.put(ad.adType, ad);
        if (old != null && old != ad) {
            old.destroy();
        }
    }

    /** Takes out a cached ad of one of the position's formats, or null. */
    public AdBase take(String position) {
        adsdk.AdCallback config = AdManager.Holder.INSTANCE.config;
        AdUnitConfig unit = config == null ? null : config.getAdUnitConfigs().get(position);
        if (unit != null) {
            // Targets are tried in their configured order: with formats X then Y and only Y
            // cached, Y is removed and returned.
            for (AdUnitConfig.AdUnitTarget target : unit.targets) {
                AdBase ad = ads.remove(target.format);
                if (ad != null) {
                    return ad;
                }
            }
        }
        return null;
    }
}
