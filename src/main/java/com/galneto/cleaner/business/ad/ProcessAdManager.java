/*
 * Loads process ads ahead of time, one loader per registered page, and parks each filled ad in the
 * shared ad cache. The page that will show it then finds it there. A page calls register when it
 * starts and unregister when it ends; until then the map keeps both the activity and its loader.
 */
package com.galneto.cleaner.business.ad;

import android.app.Activity;

import com.talrobex.ad.cache.AdBridgeLoader;
import com.talrobex.ad.cache.AdCacheManager;

import java.util.HashMap;
import java.util.Map;

import ads.AdBase;
import callback.AdCallback;

/**
 * Preloads the ad that a working page shows when its process ends (CleanProcessAdActivity), while
 * the page lives: a filled ad waits in the ad cache for that page.
 */
public final class ProcessAdManager {
    /** A page that has a process ad. */
    public interface AdProcessListener {
    }

    public enum ProcessAdHolder {
        INSTANCE;

        /**
         * Keyed by the page's Activity; a second register for the same page replaces the map entry
         * without destroying the older loader.
         */
        public final Map<Activity, AdBridgeLoader> loaders = new HashMap<>();

        /**
         * The slot id doubles as the stat source. The load starts at once, and no ad is shown
         * here, since autoShow is left unset.
         */
        public void register(Activity activity, String adPos, AdProcessListener listener) {
            AdBridgeLoader.Builder builder = new AdBridgeLoader.Builder();
            builder.posId = adPos;
            builder.context = activity;
            builder.source = adPos;
            builder.loadListener = new AdCallback<AdBase>() {
                @Override
                public void onSuccess(AdBase ad) {
                    // Clears the loader's own loadedAd so the ad lives only in AdCacheManager,
                    // where a later loader with useCache can take it.
                    loaders.get(activity).loadedAd = null;
                    AdCacheManager.Holder.INSTANCE.put(ad);
                }

                @Override
                public void onFail(int code, String msg) {
                }
            };
            AdBridgeLoader loader = builder.build();
            loaders.put(activity, loader);
            loader.load();
        }

        /**
         * Removing first means a second unregister finds nothing and skips onDestroy.
         */
        public void unregister(Activity activity) {
            AdBridgeLoader loader = loaders.remove(activity);
            if (loader != null) {
                loader.onDestroy();
            }
        }
    }
}
