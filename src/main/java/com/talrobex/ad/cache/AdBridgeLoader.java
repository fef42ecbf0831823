/*
 * Moves one ad position through three states: nothing held, a request out (loading), and a filled
 * ad kept in loadedAd until show takes it or onDestroy releases it. Builder only gathers settings;
 * the constructor resolves context, activity, tag and listeners, and build hooks the loader to a
 * lifecycle. Every ad shown gets the dispatcher as its listener. Once destroyed is set, late fills
 * are destroyed and failures go unreported.
 */
package com.talrobex.ad.cache;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.AdManager;
import ads.AdBase;
import ads.InterstitialAd;
import ads.RewardAd;
import callback.AdCallback;

/**
 * A screen's ad at one position. It loads through AdManager (or takes a cached ad), hands the
 * fill or the failure to the screen's callbacks, shows the ad when asked (at once with autoShow)
 * and passes the ad's events on to the screen's listeners. As a lifecycle observer it loads on
 * create (autoLoad) and lets go of an unshown ad on destroy.
 */
public final class AdBridgeLoader implements DefaultLifecycleObserver {
    public final String adPos;
    public final String tag;
    public final Context context;
    public final Activity activity;
    public final ViewGroup container;
    public final boolean useCache;
    public final boolean autoShow;
    public final boolean autoLoad;
    public final AdCallback<AdBase> loadListener;
    public final AdCallback<AdBase> interstitialCallback;
    public final AdCallback<AdBase> rewardCallback;
    /**
     * Filled once in the constructor in the order ad, show, close, with null slots skipped; the
     * dispatcher calls the listeners in that order.
     */
    public final List<AdEventListener> listeners = new ArrayList<>();
    /** The loaded ad not yet shown. */
    public AdBase loadedAd;
    /**
     * True only while a request to AdManager is out; taking a cached ad never sets it.
     */
    public boolean loading;
    public boolean destroyed;
    /** Set once a reward video was shown: the ads shown after it count as its second ads. */
    public boolean rewardShown;

    /** What a screen hears of the ads it shows; each event is optional. */
    public abstract static class AdEventListener {
        public void onShown(AdBase ad) {
        }

        public void onClicked(AdBase ad) {
        }

        public void onClosed(AdBase ad) {
        }

        public void onDismissed(AdBase ad) {
        }
    }

    public static final class Builder {
        public String posId;
        /** The screen's label for the logs. */
        public String source;
        public String statPage;
        public Context context;
        public Activity activity;
        public LifecycleOwner lifecycleOwner;
        public ViewGroup container;
        public boolean useCache;
        public boolean autoShow;
        /**
         * On by default, so a loader with a lifecycle owner loads as soon as that owner is
         * created.
         */
        public boolean autoLoad = true;
        public AdCallback<AdBase> loadListener;
        public AdCallback<AdBase> interstitialCallback;
        public AdCallback<AdBase> rewardCallback;
        public AdEventListener adListener;
        public AdEventListener showListener;
        public AdEventListener closeListener;

        public AdBridgeLoader build() {
            AdBridgeLoader loader = new AdBridgeLoader(this);
            // Without an owner nothing calls onCreate or onDestroy, so the caller must call load()
            // and onDestroy() itself. An owner already past created replays onCreate to the new
            // observer, so its load still starts.
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().addObserver(loader);
            }
            return loader;
        }
    }

    /**
     * Shows and clicks are tracked through AdManager's config before the listeners hear of them;
     * closes and dismissals are only forwarded.
     */
    private final AdEventListener dispatcher = new AdEventListener() {
        @Override
        public void onShown(AdBase ad) {
            reportShow(ad);
            for (AdEventListener listener : listeners) {
                listener.onShown(ad);
            }
        }

        @Override
        public void onClicked(AdBase ad) {
            reportClick(ad);
            for (AdEventListener listener : listeners) {
                listener.onClicked(ad);
            }
        }

        @Override
        public void onClosed(AdBase ad) {
            for (AdEventListener listener : listeners) {
                listener.onClosed(ad);
            }
        }

        @Override
        public void onDismissed(AdBase ad) {
            for (AdEventListener listener : listeners) {
                listener.onDismissed(ad);
            }
        }
    };

    public AdBridgeLoader(Builder builder) {
        adPos = builder.posId;
        // Example: source home with statPage clean gives home_clean; with no statPage the tag is
        // the source alone.
        tag = builder.statPage == null ? builder.source : builder.source + "_" + builder.statPage;
        // With only an Activity set, both activity and context end up as that Activity; with only
        // a non-Activity context set, activity is null.
        activity = builder.activity != null ? builder.activity
                : builder.context instanceof Activity ? (Activity) builder.context : null;
        context = builder.context != null ? builder.context : activity;
        container = builder.container;
        useCache = builder.useCache;
        autoShow = builder.autoShow;
        autoLoad = builder.autoLoad;
        loadListener = builder.loadListener;
        interstitialCallback = builder.interstitialCallback;
        rewardCallback = builder.rewardCallback;
        for (AdEventListener listener : Arrays.asList(builder.adListener, builder.showListener, builder.closeListener)) {
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (autoLoad) {
            load();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
    }

    /** Loads the position's ad, unless a load is under way or the screen is gone. */
    public void load() {
        if (loading || destroyed) {
            return;
        }
        // The cache is tried only when this loader allows it and AdManager's checkBackup agrees,
        // and take may still find nothing.
        AdBase cached = useCache && AdManager.Holder.INSTANCE.checkBackup() ? AdCacheManager.Holder.INSTANCE.take(adPos) : null;
        // A cached ad is handed on within this call, with no request made and loading left
        // untouched.
        if (cached != null) {
            cached.directShow = false;
            onLoaded(cached);
            return;
        }
        loading = true;
        int width = context.getResources().getConfiguration().screenWidthDp;
        AdManager.Holder.INSTANCE.load(context, adPos, tag, width, new AdCallback<AdBase>() {
            @Override
            public void onSuccess(AdBase ad) {
                loading = false;
                onLoaded(ad);
            }

            @Override
            public void onFail(int code, String msg) {
                loading = false;
                if (destroyed) {
                    return;
                }
                // A failure reaches every non-null callback whatever the format, unlike a fill,
                // which onLoaded filters by ad type.
                for (AdCallback<AdBase> callback : Arrays.asList(loadListener, interstitialCallback, rewardCallback)) {
                    if (callback != null) {
                        callback.onFail(code, msg);
                    }
                }
            }
        });
    }

    private void onLoaded(AdBase ad) {
        // A fill that lands after onDestroy is destroyed here, because nothing would ever show or
        // release it.
        if (destroyed) {
            ad.destroy();
            return;
        }
        loadedAd = ad;
        if (loadListener != null) {
            loadListener.onSuccess(ad);
        }
        // Example: an InterstitialAd that is not a RewardAd reaches loadListener and
        // interstitialCallback but not rewardCallback.
        if (interstitialCallback != null && ad instanceof InterstitialAd) {
            interstitialCallback.onSuccess(ad);
        }
        if (rewardCallback != null && ad instanceof RewardAd) {
            rewardCallback.onSuccess(ad);
        }
        if (autoShow) {
            show(ad);
        }
    }

    /** Shows the ad: full-screen formats over the activity, the others in the container. */
    public void show(AdBase ad) {
        // Clearing only the held ad keeps onDestroy from caching or destroying an ad already on
        // screen; showing a different ad leaves loadedAd as it was.
        if (ad == loadedAd) {
            loadedAd = null;
        }
        // Nothing here resets rewardShown, so every show after onRewardAdShown on this loader gets
        // this secondType.
        if (rewardShown) {
            ad.secondType = 4;
        }
        // The listener is set before show so that the ad's first events already reach the
        // dispatcher.
        ad.setListener(dispatcher);
        ad.show(activity, container);
    }

    public void reportShow(AdBase ad) {
        // Tracking is skipped while AdManager has no config.
        if (AdManager.Holder.INSTANCE.config != null) {
            AdManager.Holder.INSTANCE.config.trackShowEvent(ad);
        }
    }

    public void reportClick(AdBase ad) {
        if (AdManager.Holder.INSTANCE.config != null) {
            AdManager.Holder.INSTANCE.config.trackClickEvent(ad);
        }
    }

    public void onRewardAdShown(AdBase ad) {
        rewardShown = true;
    }

    /** The screen is gone: an unshown ad goes to the cache when the screen uses it, else is destroyed. */
    public void onDestroy() {
        // Set first, so a request still out at this point destroys its ad when it arrives.
        destroyed = true;
        if (loadedAd != null) {
            if (useCache) {
                // The cache keeps one ad per format, so this may destroy an ad of the same format
                // that was cached earlier.
                AdCacheManager.Holder.INSTANCE.put(loadedAd);
            } else {
                loadedAd.destroy();
            }
            loadedAd = null;
        }
    }
}
