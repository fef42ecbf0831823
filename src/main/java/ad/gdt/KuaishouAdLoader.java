/*
 * Loads ads of several formats through the KsAdSDK load manager and hands each result to the
 * caller as the app's own ad wrapper type. Every load method follows the same path: it checks that
 * the SDK is initialised, parses the numeric slot id, builds a KsScene, fetches the load manager
 * and then starts an asynchronous load. The SDK listener turns the result into a callback, either
 * onSuccess or onFail, and into a call to AdReporter. Failure codes 1, 2 and 3 come from this
 * class, while any other code comes straight from the SDK's onError. In bidding mode the SDK's
 * ECPM sets the reported price; otherwise the request's default price is reported.
 */
package ad.gdt;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.adapter.FeedAdImpl;
import app.ad.adapter.FullScreenVideoAdImpl;
import app.ad.adapter.InterstitialAdImpl;
import app.ad.adapter.RewardAdSlot;
import app.ad.adapter.SplashAdImpl;

import app.AppContextHolder;
import util.ListUtil;
import request.AdRequest;
import utils.ByteSizeUtils;
import callback.AdCallback;
import log.AdLog;
import ads.BannerAd;
import ads.FeedAd;
import ads.InterstitialAd;
import ads.RewardAd;
import ads.SplashAd2;
import ads.StreamAd;
import report.AdReporter;
import startup.AdSdkInitializer;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.List;

/**
 * Holds no per-request state, since its only field is a static constant. Each call keeps its state
 * in locals that the anonymous listener captures, so calls do not share data through this object.
 */
public final class KuaishouAdLoader implements AdLoader {

    private static final String LOG_TAG = "ad_log";

    /**
     * The caller hears about the outcome only through the callback, because the method returns
     * before the SDK answers. An invalid id or a missing load manager is reported synchronously,
     * inside this call, before it returns.
     */
    @Override
    public void loadFullScreenVideo(@NonNull AdRequest request, @Nullable final AdCallback<BannerAd> callback) {
        final String name = request.slotKey;
        // If the SDK is not initialised, the method only logs and returns. The callback is not
        // invoked and nothing is reported, so a caller waiting on the callback gets no answer for
        // this request.
        if (AdSdkInitializer.Holder.INSTANCE.isKsNotInitialized()) {
            AdLog.info(LOG_TAG, request.tag + ": ks sdk is don't init, load ad please wait. load error " + name
                    + ", isBidding: " + request.isBidding);
            return;
        }
        AdLog.info(LOG_TAG, "ks " + name + " try, id = " + request.adId
                + ", isBidding: " + request.isBidding);
        long adId = 0;
        // Long.parseLong rejects an empty string, spaces and a null id with NumberFormatException,
        // but accepts a leading sign. For example, "12345" becomes 12345, while "12 345" takes the
        // code-1 failure path below.
        try {
            adId = Long.parseLong(request.adId);
        } catch (NumberFormatException e) {
            AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = "
                    + request.adId + ", errorCode = 0, errorMsg: id is not a long value");
            if (callback != null) {
                callback.onFail(1, "id is not a long value");
            }
            AdReporter.reportFailure(request, "full_screen_video_ad", 4, 1);
            return;
        }
        // For this format the scene carries only the parsed slot id.
        KsScene scene = new KsScene.Builder(adId)
                .build(); // 创建加载请求对象

        final KsLoadManager loadManager = KsAdSDK.getLoadManager();

        // A null load manager ends the request with code 2. Because this check runs after the id
        // parse, a bad id is always reported as code 1 first.
        if (loadManager == null) {
            AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = "
                    + request.adId + ", errorCode = 0, errorMsg: loadManager is null");
            if (callback != null) {
                callback.onFail(2, "loadManager is null");
            }
            AdReporter.reportFailure(request, "full_screen_video_ad", 4, 2);
            return;
        }

        // elapsedRealtime is monotonic, so a wall-clock change during the load does not distort
        // the difference taken in each listener callback.
        final long startTime = SystemClock.elapsedRealtime();
        loadManager.loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long loadTime = SystemClock.elapsedRealtime() - startTime;
                AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = " + request.adId
                        + ", errorCode = " + code + ", errorMsg: " + msg + ", isBidding: " + request.isBidding);
                if (callback != null) {
                    callback.onFail(code, msg);
                }
                AdReporter.reportFailure(request, "full_screen_video_ad", 4, code);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long loadTime = SystemClock.elapsedRealtime() - startTime;
                // A list that ListUtil.isEmpty treats as empty counts as a failure with code 3,
                // even though the SDK signalled a load.
                if (ListUtil.isEmpty(list)) {
                    AdLog.info(LOG_TAG, request.tag
                            + ": ks " + name
                            + " suc but result is empty, id = " + request.adId);
                    if (callback != null) {
                        callback.onFail(3, "load suc but result is empty");
                    }
                    AdReporter.reportFailure(request, "full_screen_video_ad", 4, 3);
                    return;
                }
                AdLog.info(LOG_TAG, request.tag
                        + ": ks " + name
                        + " load suc, id = " + request.adId + ", isBidding: " + request.isBidding);
                // Only the first ad is wrapped, and any further entries in the list are dropped.
                KsFullScreenVideoAd ksAd = list.get(0);
                FullScreenVideoAdImpl ad = new FullScreenVideoAdImpl(ksAd, request.isBidding, request.sourceKey, request.tag);
                // The price is the ECPM divided by 100. For example, an ECPM of 1500 gives a price
                // of 15. Without bidding, ad.price is left as the wrapper sets it.
                if (request.isBidding) {
                    AdLog.debug(LOG_TAG, request.tag + ": ks " + request.slotKey + "cpm: " + ksAd.getECPM());
                    ad.price = ksAd.getECPM() / 100;
                }

                // A bidding load reports the price just computed, and a non-bidding load reports
                // request.defaultPrice. The report is sent before the callback runs, so an
                // exception thrown by the callback cannot skip it.
                AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? ad.price : request.defaultPrice);

                if (callback != null) {
                    callback.onSuccess(ad);
                }
            }
        });
    }

    /**
     * Follows the same steps and failure codes as loadFullScreenVideo, with "interstitial" as the
     * report label. Unlike the full-screen wrapper, InterstitialAdImpl also receives the slot key.
     * The parameters carry no nullness annotations, but a null callback is still tolerated.
     */
    @Override
    public void loadInterstitial(AdRequest request, AdCallback<InterstitialAd> callback) {
        final String name = request.slotKey;

        // Returns without calling the callback or reporting, just as the other load methods do
        // while the SDK is uninitialised.
        if (AdSdkInitializer.Holder.INSTANCE.isKsNotInitialized()) {
            AdLog.info(LOG_TAG, request.tag + ": ks sdk is don't init, load ad please wait. load error " + name
                    + ", isBidding: " + request.isBidding);
            return;
        }

        AdLog.info(LOG_TAG, request.tag + ": ks " + name + " try, id = "
                + request.adId + ", isBidding: " + request.isBidding);
        long adId = 0;
        try {
            adId = Long.parseLong(request.adId);
        } catch (NumberFormatException e) {
            AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = "
                    + request.adId + ", errorCode = 0, errorMsg: id is not a long value");
            if (callback != null) {
                callback.onFail(1, "id is not a long value");
            }
            AdReporter.reportFailure(request, "interstitial", 4, 1);
            return;
        }
        KsScene scene = new KsScene.Builder(adId)
                .build(); // 创建加载请求对象

        final KsLoadManager loadManager = KsAdSDK.getLoadManager();

        if (loadManager == null) {
            AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = "
                    + request.adId + ", errorCode = 0, errorMsg: loadManager is null");
            if (callback != null) {
                callback.onFail(2, "loadManager is null");
            }
            AdReporter.reportFailure(request, "interstitial", 4, 2);
            return;
        }

        final long startTime = SystemClock.elapsedRealtime();
        // The interstitial listener has three callbacks, and only onError and onInterstitialAdLoad
        // reach the caller.
        loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                long loadTime = SystemClock.elapsedRealtime() - startTime;
                AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = " + request.adId
                        + ", errorCode = " + code + ", errorMsg: " + msg + ", isBidding: " + request.isBidding);
                if (callback != null) {
                    callback.onFail(code, msg);
                }
                AdReporter.reportFailure(request, "interstitial", 4, code);
            }

            @Override
            public void onRequestResult(int i) {
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long loadTime = SystemClock.elapsedRealtime() - startTime;
                // An empty result is failure code 3 with the same message as the other list-based
                // formats.
                if (ListUtil.isEmpty(list)) {
                    AdLog.info(LOG_TAG, request.tag + ": ks " + name + " interstitial suc but result is empty, id = " + request.adId);
                    if (callback != null) {
                        callback.onFail(3, "load suc but result is empty");
                    }
                    AdReporter.reportFailure(request, "interstitial", 4, 3);
                    return;
                }
                AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load suc, id = " + request.adId
                        + ", isBidding: " + request.isBidding);
                // Only the first interstitial is used.
                KsInterstitialAd ksAd = list.get(0);
                InterstitialAdImpl ad = new InterstitialAdImpl(ksAd, name, request.isBidding, request.sourceKey, request.tag);
                if (request.isBidding) {
                    AdLog.debug(LOG_TAG, request.tag + ": ks " + request.slotKey + "cpm: " + ksAd.getECPM());
                    // The same ECPM-to-price rule applies here: an ECPM of 800 gives a price of 8.
                    ad.price = ksAd.getECPM() / 100;
                }

                AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? ad.price : request.defaultPrice);

                if (callback != null) {
                    callback.onSuccess(ad);
                }
            }
        });
    }

    /**
     * Always fails at once with code -1, without the initialisation check and without any
     * AdReporter call. Callers should therefore expect stream requests for this source to fail
     * every time.
     */
    @Override
    public void loadStream(AdRequest request, AdCallback<StreamAd> callback) {
        if (callback != null) {
            callback.onFail(-1, "ks not support stream ad");
        }
    }

    /**
     * Differs from the other list-based formats in that the scene also carries an ad count and a
     * width, and the load goes through loadConfigFeedAd.
     */
    @Override
    public void loadFeed(@NonNull AdRequest request, @Nullable final AdCallback<FeedAd> callback) {
        final String name = request.slotKey;
        // The log line for this case leaves out isBidding, unlike the other formats, but the
        // behaviour is the same: no callback and no report.
        if (AdSdkInitializer.Holder.INSTANCE.isKsNotInitialized()) {
            AdLog.info(LOG_TAG, request.tag + ": ks sdk is don't init, load ad please wait. load error " + name);
            return;
        }
        AdLog.info(LOG_TAG, request.tag + ": ks " + name + " try, id = "
                + request.adId + ", isBidding: " + request.isBidding);
        long adId = 0;
        try {
            adId = Long.parseLong(request.adId);
        } catch (NumberFormatException e) {
            AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = "
                    + request.adId + ", errorCode = 0, errorMsg: id is not a long value");
            if (callback != null) {
                callback.onFail(1, "id is not a long value");
            }
            AdReporter.reportFailure(request, "feed", 4, 1);
            return;
        }
        // Asks for one ad, which matches the single list.get(0) used on success.
        int adNum = 1; // 请求广告数量
        // request.width goes through ByteSizeUtils.dpToPx with the app context before it reaches
        // the scene; it is never passed to the SDK as given.
        KsScene scene = new KsScene.Builder(adId)
                .adNum(adNum)
                .width(ByteSizeUtils.dpToPx(AppContextHolder.context, request.width))
                .build(); // 创建加载请求对象

        // A null manager fails with code 2 and the report label "feed".
        final KsLoadManager loadManager = KsAdSDK.getLoadManager();

        if (loadManager == null) {
            AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = "
                    + request.adId + ", errorCode = 0, errorMsg: loadManager is null");
            if (callback != null) {
                callback.onFail(2, "loadManager is null");
            }
            AdReporter.reportFailure(request, "feed", 4, 2);
            return;
        }

        final long startTime = SystemClock.elapsedRealtime();
        // The width in the scene has already been converted to pixels by the time this load
        // starts.
        loadManager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int code, String msg) {
                long loadTime = SystemClock.elapsedRealtime() - startTime;
                AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = " + request.adId
                        + ", errorCode = " + code + ", errorMsg: " + msg + ", isBidding: " + request.isBidding);
                if (callback != null) {
                    callback.onFail(code, msg);
                }
                AdReporter.reportFailure(request, "feed", 4, code);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long loadTime = SystemClock.elapsedRealtime() - startTime;
                // An empty result gives failure code 3. This empty-result log line includes
                // isBidding, which the full-screen version does not.
                if (ListUtil.isEmpty(list)) {
                    AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load suc but result is empty, id = "
                            + request.adId + ", isBidding: " + request.isBidding);
                    if (callback != null) {
                        callback.onFail(3, "load suc but result is empty");
                    }
                    AdReporter.reportFailure(request, "feed", 4, 3);
                    return;
                }
                AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load suc, id = "
                        + request.adId + ", isBidding: " + request.isBidding);
                // The slot key is passed to FeedAdImpl together with the SDK ad. Only the first ad
                // is used, even if the SDK returns more than one.
                KsFeedAd ksAd = list.get(0);
                FeedAdImpl ad = new FeedAdImpl(ksAd, name, request.isBidding, request.sourceKey, request.tag);
                if (request.isBidding) {
                    AdLog.debug(LOG_TAG, request.tag + ": ks " + request.slotKey + "cpm: " + ksAd.getECPM());
                    // In bidding mode the price is the ECPM divided by 100, for example 2500 gives
                    // 25. This price is also the value reported below.
                    ad.price = ksAd.getECPM() / 100;
                }

                AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? ad.price : request.defaultPrice);

                if (callback != null) {
                    callback.onSuccess(ad);
                }
            }
        });
    }

    /**
     * The splash listener delivers a single ad object rather than a list, so the empty-result
     * check here is a null check. The failure code is still 3, but the message says "null" instead
     * of "empty".
     */
    @Override
    public void loadSplash(AdRequest request, AdCallback<SplashAd2> callback) {

        final String name = request.slotKey;
        // Returns without a callback or a report while the SDK is uninitialised.
        if (AdSdkInitializer.Holder.INSTANCE.isKsNotInitialized()) {
            AdLog.info(LOG_TAG, request.tag + ": ks sdk is don't init, load ad please wait. load error " + name
                    + ", isBidding: " + request.isBidding);
            return;
        }

        AdLog.info(LOG_TAG, request.tag + ": ks " + name + " try, id = "
                + request.adId + ", isBidding: " + request.isBidding);
        // A non-numeric id fails with code 1 under the "splash" report label.
        long adId = 0;
        try {
            adId = Long.parseLong(request.adId);
        } catch (NumberFormatException e) {
            AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = "
                    + request.adId + ", errorCode = 0, errorMsg: id is not a long value");
            if (callback != null) {
                callback.onFail(1, "id is not a long value");
            }
            AdReporter.reportFailure(request, "splash", 4, 1);
            return;
        }
        KsScene scene = new KsScene.Builder(adId)
                .build(); // 创建加载请求对象

        final KsLoadManager loadManager = KsAdSDK.getLoadManager();

        // A null load manager fails with code 2 under the "splash" label.
        if (loadManager == null) {
            AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = "
                    + request.adId + ", errorCode = 0, errorMsg: loadManager is null");
            if (callback != null) {
                callback.onFail(2, "loadManager is null");
            }
            AdReporter.reportFailure(request, "splash", 4, 2);
            return;
        }
        final long startTime = SystemClock.elapsedRealtime();
        // Only onError and onSplashScreenAdLoad can complete this request.
        loadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int code, String msg) {
                long loadTime = SystemClock.elapsedRealtime() - startTime;
                AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = " + request.adId
                        + ", errorCode = " + code + ", errorMsg: " + msg + ", isBidding: " + request.isBidding);
                if (callback != null) {
                    callback.onFail(code, msg);
                }
                AdReporter.reportFailure(request, "splash", 4, code);
            }

            @Override
            public void onRequestResult(int i) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long loadTime = SystemClock.elapsedRealtime() - startTime;
                // A null ad is treated like an empty list in the other formats and yields failure
                // code 3.
                if (ksSplashScreenAd == null) {
                    AdLog.info(LOG_TAG, request.tag + ": ks " + name + " suc but result is empty, id = "
                            + request.adId);
                    if (callback != null) {
                        callback.onFail(3, "load suc but result is null");
                    }
                    AdReporter.reportFailure(request, "splash", 4, 3);
                    return;
                }
                AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load suc, id = "
                        + request.adId + ", isBidding: " + request.isBidding);
                // Unlike the other wrappers, SplashAdImpl does not take the SDK ad in its
                // constructor. The ad and the bidding flag are assigned just after construction,
                // before the wrapper is reported or handed to the callback.
                SplashAdImpl ad = new SplashAdImpl(4, request.sourceKey, request.tag);
                ad.ad = ksSplashScreenAd;
                ad.isBidding = request.isBidding;
                // The price comes from the splash ad's own ECPM, divided by 100 as in the other
                // formats.
                if (request.isBidding) {
                    AdLog.debug(LOG_TAG, request.tag + ": ks " + request.slotKey + "cpm: " + ksSplashScreenAd.getECPM());
                    ad.price = ksSplashScreenAd.getECPM() / 100;
                }

                // The report is sent before the callback, using the bidding price or
                // request.defaultPrice.
                AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? ad.price : request.defaultPrice);

                if (callback != null) {
                    callback.onSuccess(ad);
                }
            }
        });
    }

    /**
     * Follows the same flow and failure codes as loadFullScreenVideo, with "reward_video" as the
     * report label and RewardAdSlot as the wrapper type.
     */
    @Override
    public void loadRewardVideo(AdRequest request, AdCallback<RewardAd> callback) {

        final String name = request.slotKey;
        // No callback and no report while the SDK is uninitialised.
        if (AdSdkInitializer.Holder.INSTANCE.isKsNotInitialized()) {
            AdLog.info(LOG_TAG, request.tag + ": ks sdk is don't init, load ad please wait. load error " + name
                    + ", isBidding: " + request.isBidding);
            return;
        }
        AdLog.info(LOG_TAG, request.tag + ": ks " + name + " try, id = "
                + request.adId + ", isBidding: " + request.isBidding);
        // adId starts at 0 only so that it is definitely assigned, because the catch block always
        // returns before the scene is built.
        long adId = 0;
        try {
            adId = Long.parseLong(request.adId);
        } catch (NumberFormatException e) {
            AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = "
                    + request.adId + ", errorCode = 0, errorMsg: id is not a long value");
            if (callback != null) {
                callback.onFail(1, "id is not a long value");
            }
            AdReporter.reportFailure(request, "reward_video", 4, 1);
            return;
        }
        KsScene scene = new KsScene.Builder(adId)
                .build(); // 创建加载请求对象

        final KsLoadManager loadManager = KsAdSDK.getLoadManager();

        // A null manager fails with code 2 under "reward_video".
        if (loadManager == null) {
            AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = "
                    + request.adId + ", errorCode = 0, errorMsg: loadManager is null");
            if (callback != null) {
                callback.onFail(2, "loadManager is null");
            }
            AdReporter.reportFailure(request, "reward_video", 4, 2);
            return;
        }

        final long startTime = SystemClock.elapsedRealtime();
        loadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The SDK code is forwarded as the failure code for both the callback and the
                // report.
                long loadTime = SystemClock.elapsedRealtime() - startTime;
                AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load error, id = " + request.adId
                        + ", errorCode = " + code + ", errorMsg: " + msg + ", isBidding: " + request.isBidding);
                if (callback != null) {
                    callback.onFail(code, msg);
                }
                AdReporter.reportFailure(request, "reward_video", 4, code);
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long loadTime = SystemClock.elapsedRealtime() - startTime;
                // An empty list gives failure code 3.
                if (ListUtil.isEmpty(list)) {
                    AdLog.info(LOG_TAG, request.tag + ": ks " + name + " suc but result is empty, id = "
                            + request.adId);
                    if (callback != null) {
                        callback.onFail(3, "load suc but result is empty");
                    }
                    AdReporter.reportFailure(request, "reward_video", 4, 3);
                    return;
                }
                AdLog.info(LOG_TAG, request.tag + ": ks " + name + " load suc, id = "
                        + request.adId + ", isBidding: " + request.isBidding);
                // Only the first reward ad is wrapped.
                KsRewardVideoAd ksAd = list.get(0);
                RewardAdSlot ad = new RewardAdSlot(ksAd, request.isBidding, request.sourceKey, request.tag);
                // In bidding mode the price is the ECPM divided by 100, for example 1200 gives 12.
                if (request.isBidding) {
                    AdLog.debug(LOG_TAG, request.tag + ": ks " + request.slotKey + "cpm: " + ksAd.getECPM());
                    ad.price = ksAd.getECPM() / 100;
                }

                // The price used for the success report follows the same bidding rule as the other
                // formats.
                AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? ad.price : request.defaultPrice);

                if (callback != null) {
                    callback.onSuccess(ad);
                }
            }
        });
    }

}
