/*
 * Each load builds its ads on the device, scene.adNum of them or a single splash ad, and hands a
 * success callback and a no-fill error callback to AdStandIn.load, unlike the Kuaishou SDK, which
 * requests ads from its servers.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import standin.AdStandIn;

/** Stand-in for the Kuaishou ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class KsLoadManager {
    private static <T> List<T> ads(KsScene scene, Supplier<T> ad) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < scene.adNum; i++) {
            list.add(ad.get());
        }
        return list;
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        AdStandIn.load(() -> listener.onFullScreenVideoAdLoad(ads(scene, KsFullScreenVideoAd::new)),
                () -> listener.onError(AdStandIn.NO_FILL, AdStandIn.NO_FILL_MSG));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        AdStandIn.load(() -> listener.onInterstitialAdLoad(ads(scene, KsInterstitialAd::new)),
                () -> listener.onError(AdStandIn.NO_FILL, AdStandIn.NO_FILL_MSG));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        AdStandIn.load(() -> listener.onFeedAdLoad(ads(scene, KsFeedAd::new)),
                () -> listener.onError(AdStandIn.NO_FILL, AdStandIn.NO_FILL_MSG));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        AdStandIn.load(() -> listener.onSplashScreenAdLoad(new KsSplashScreenAd()),
                () -> listener.onError(AdStandIn.NO_FILL, AdStandIn.NO_FILL_MSG));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdStandIn.load(() -> listener.onRewardVideoAdLoad(ads(scene, KsRewardVideoAd::new)),
                () -> listener.onError(AdStandIn.NO_FILL, AdStandIn.NO_FILL_MSG));
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }
}
