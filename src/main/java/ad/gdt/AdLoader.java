/*
 * Each method loads one format for a request and reports through a callback typed to that format.
 * AdManager calls exactly one of them per source and passes an Attempt as the callback;
 * full-screen video is delivered as a BannerAd.
 */
package ad.gdt;

import ads.BannerAd;
import ads.FeedAd;
import ads.InterstitialAd;
import ads.RewardAd;
import ads.SplashAd2;
import ads.StreamAd;
import callback.AdCallback;
import request.AdRequest;

/**
 * One ad network's loads, one method per format.
 */
public interface AdLoader {
    void loadSplash(AdRequest request, AdCallback<SplashAd2> callback);

    void loadInterstitial(AdRequest request, AdCallback<InterstitialAd> callback);

    void loadRewardVideo(AdRequest request, AdCallback<RewardAd> callback);

    void loadFeed(AdRequest request, AdCallback<FeedAd> callback);

    void loadStream(AdRequest request, AdCallback<StreamAd> callback);

    void loadFullScreenVideo(AdRequest request, AdCallback<BannerAd> callback);
}
