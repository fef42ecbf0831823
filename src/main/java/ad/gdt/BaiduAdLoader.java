/*
 * Loads Baidu SDK ads for full-screen video, interstitial, feed, splash and reward video requests,
 * and rejects stream requests through the callback. Each load method logs the attempt and reads a
 * stored integer for the slot key from preferences. When that integer is positive, it adds two
 * request extras derived from it, then starts the asynchronous SDK load. A nested listener per
 * format receives the SDK events: on load it works out a price, reports success and hands a
 * wrapper to the caller; on failure it notifies the caller first and then reports the failure.
 * Show, click, close, skip, completion and reward events are forwarded to the wrapper's own hooks.
 */
package ad.gdt;


import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashAdListener;

import app.ad.adapter.FeedAdImpl;
import app.ad.adapter.FullScreenVideoAdImpl;
import app.ad.adapter.InterstitialAdImpl;
import app.ad.adapter.RewardAdSlot;
import app.ad.adapter.SplashAdImpl;

import prefs.PrefUtils;
import util.ListUtil;
import report.AdReporter;
import log.AdLog;
import tracking.ClickTracker;
import request.AdRequest;
import callback.AdCallback;

import ads.BannerAd;
import ads.FeedAd;
import ads.InterstitialAd;
import ads.RewardAd;
import ads.SplashAd2;
import ads.StreamAd;

import java.util.List;

public final class BaiduAdLoader implements AdLoader {

    /**
     * Log tag shared by the loader and by every nested listener, which reach it because they are
     * nested in this class.
     */
    private static final String TAG = "ad_log";

    @Override
    public void loadFullScreenVideo(final AdRequest adRequest, final AdCallback<BannerAd> callback) {
        final String tag = adRequest.slotKey;
        AdLog.info(TAG, adRequest.tag + ": bd " + adRequest.slotKey + " try, id = " + adRequest.adId + ", isBidding: " + adRequest.isBidding);

        FullScreenVideoAdImpl fullScreenVideo = new FullScreenVideoAdImpl(adRequest.sourceKey, adRequest.tag);
        FullScreenVideoAd ad = new FullScreenVideoAd(adRequest.getContext(), adRequest.adId, new FullScreenVideoListener(fullScreenVideo, adRequest, callback));
        // Stored under "sp_key_last_win_" plus the slot key in the "ad_system_file" preferences,
        // defaulting to -1. A stored 23 gives extra A = mapWinLevel(23 % 10 = 3) = "2" and extra B
        // = 23 / 10 * 100 = 200, using integer division. A zero, a negative value or the default
        // leaves the request without extras.
        int lastWin = PrefUtils.getInt("sp_key_last_win_" + tag, -1, "ad_system_file");
        if (lastWin > 0) {
            RequestParameters parameters = new RequestParameters.Builder()
                .addExtra("A", mapWinLevel(lastWin % 10)).addExtra("B", String.valueOf(lastWin / 10 * 100)).build();

            ad.setRequestParameters(parameters);
        }
        // Must be assigned before load(), because onAdLoaded reads the ECPM level through this
        // field; if it is left unset, the instanceof check fails and the bidding price is never
        // parsed.
        fullScreenVideo.ad = ad;
        fullScreenVideo.isBidding = adRequest.isBidding;
        // Asynchronous; success or failure arrives later through FullScreenVideoListener.
        ad.load();
    }

    @Override
    public void loadInterstitial(final AdRequest adRequest, final AdCallback<InterstitialAd> callback) {
        final String tag = adRequest.slotKey;
        AdLog.info(TAG, adRequest.tag + ": bd " + adRequest.slotKey + " try, id = " + adRequest.adId + ", isBidding: " + adRequest.isBidding);

        ExpressInterstitialAd response = new ExpressInterstitialAd(adRequest.getContext(), adRequest.adId);
        InterstitialAdImpl ad = new InterstitialAdImpl(adRequest.slotType, adRequest.slotKey, adRequest.sourceKey, adRequest.tag);
        // Same stored value and the same derivation of extras A and B as in loadFullScreenVideo.
        int lastWin = PrefUtils.getInt("sp_key_last_win_" + tag, -1, "ad_system_file");

        if (lastWin > 0) {
            RequestParameters parameters = new RequestParameters.Builder()
                .addExtra("A", mapWinLevel(lastWin % 10)).addExtra("B", String.valueOf(lastWin / 10 * 100)).build();
            response.setRequestParameters(parameters);
        }
        ad.ad = response;
        ad.isBidding = adRequest.isBidding;
        // Both the listener and ad.ad must be in place before load(), or load events would be
        // missed or the price could not be read from the SDK object.
        response.setLoadListener(new InterstitialListener(ad, adRequest, callback));

        response.load();
    }

    @Override
    public void loadFeed(AdRequest adRequest, AdCallback<FeedAd> callback) {
        final String tag = adRequest.slotKey;
        AdLog.info(TAG, adRequest.tag + ": bd " + adRequest.slotKey + " try, id = " + adRequest.adId + ", isBidding: " + adRequest.isBidding);
        final BaiduNativeManager response = new BaiduNativeManager(adRequest.getContext(), adRequest.adId);
        int lastWin = PrefUtils.getInt("sp_key_last_win_" + tag, -1, "ad_system_file");
        RequestParameters.Builder builder = new RequestParameters.Builder().downloadAppConfirmPolicy(1);

        if (lastWin > 0) {
            builder.addExtra("A", mapWinLevel(lastWin % 10));
            builder.addExtra("B", String.valueOf(lastWin / 10 * 100));
        }

        response.loadExpressAd(builder.build(), new ExpressFeedListener(adRequest, callback));
    }

    @Override
    public void loadSplash(AdRequest adRequest, AdCallback<SplashAd2> callback) {
        final String tag = adRequest.slotKey;
        AdLog.info(TAG, adRequest.tag + ": bd " + adRequest.slotKey + " try, id = " + adRequest.adId + ", isBidding: " + adRequest.isBidding);

        // These two extras are sent on every splash request, whether or not the stored value adds
        // A and B.
        RequestParameters.Builder builder = new RequestParameters.Builder()
            .addExtra("timeout", "5000")
            .addExtra("displayDownloadInfo", "true");
        int lastWin = PrefUtils.getInt("sp_key_last_win_" + tag, -1, "ad_system_file");
        if (lastWin > 0) {
            builder.addExtra("A", mapWinLevel(lastWin % 10));
            builder.addExtra("B", String.valueOf(lastWin / 10 * 100));
        }

        // The listener receives this wrapper before ad.ad is set; the field is filled in before
        // load(), which is all onADLoaded needs.
        SplashAdImpl ad = new SplashAdImpl(3, adRequest.sourceKey, adRequest.tag);
        SplashAd splashAd = new SplashAd(adRequest.getContext(), adRequest.adId, builder.build(), new SplashListener(ad, adRequest, callback));
        ad.ad = splashAd;
        ad.isBidding = adRequest.isBidding;
        splashAd.load();
    }

    @Override
    public void loadRewardVideo(final AdRequest adRequest, final AdCallback<RewardAd> callback) {
        final String tag = adRequest.slotKey;
        AdLog.info(TAG, adRequest.tag + ": bd " + adRequest.slotKey + " try, id = " + adRequest.adId + ", isBidding: " + adRequest.isBidding);

        // As with splash, the wrapper is created first so the listener can be built around it. Its
        // ad field is set only after the request parameters are applied, but still before load().
        RewardAdSlot ad = new RewardAdSlot(3, adRequest.sourceKey, adRequest.tag);
        RewardVideoAd rewordVideoAd = new RewardVideoAd(adRequest.getContext(), adRequest.adId, new RewardVideoListener(ad, adRequest, callback));
        int lastWin = PrefUtils.getInt("sp_key_last_win_" + tag, -1, "ad_system_file");
        if (lastWin > 0) {
            RequestParameters parameters = new RequestParameters.Builder()
                .addExtra("A", mapWinLevel(lastWin % 10)).addExtra("B", String.valueOf(lastWin / 10 * 100)).build();

            rewordVideoAd.setRequestParameters(parameters);
        }

        ad.ad = rewordVideoAd;
        ad.isBidding = adRequest.isBidding;
        rewordVideoAd.load();
    }

    @Override
    public void loadStream(AdRequest adRequest, AdCallback<StreamAd> callback) {
        if (callback != null) {
            callback.onFail(-1, "bd not support stream ad");
        }
    }

    /**
     * Maps a single digit; callers pass lastWin % 10, which is 0 to 9 because lastWin is positive.
     * 1 and 4 map to themselves, 2 and 3 are swapped to "3" and "2", and 0 or 5 to 9 give "5". For
     * example, a stored 40 gives digit 0 and so "5".
     */
    public String mapWinLevel(int winLevel) {
        switch (winLevel) {
            case 1: return "1";
            case 2: return "3";
            case 3: return "2";
            case 4: return "4";
            default: return "5";
        }
    }

    /**
     * Keeps the wrapper, the request and a callback that may be null; every callback use checks
     * for null first.
     */
    public static final class SplashListener implements SplashAdListener {
        public final SplashAdImpl splashAd;
        public final AdCallback<SplashAd2> callback;
        public final AdRequest request;

        public SplashListener(@NonNull SplashAdImpl splashAd, @NonNull AdRequest adRequest, AdCallback<SplashAd2> callback) {
            this.splashAd = splashAd;
            this.request = adRequest;
            this.callback = callback;
        }

        @Override
        public void onADLoaded() {

            AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " suc, id = " + request.adId + ", isBidding: " + request.isBidding);

            // The instanceof check both guards the cast and skips parsing when the wrapper's ad
            // field was never set. Non-bidding requests never read the ECPM level.
            if (request.isBidding && splashAd.ad instanceof SplashAd) {
                String ecpmLevel = ((SplashAd) splashAd.ad).getECPMLevel();
                AdLog.debug(TAG, "bd " + request.slotKey + " cpm: " + ecpmLevel);
                try {
                    // The ECPM string is divided by 100 and truncated: "1500" gives 15, "1999"
                    // gives 19. If parsing throws NumberFormatException, price keeps whatever
                    // value the wrapper already held.
                    splashAd.price = (int) (Float.parseFloat(ecpmLevel) / 100f);
                } catch (NumberFormatException ignore) {
                }
            }
            // Bidding requests report the parsed price and others report request.defaultPrice; the
            // report happens before the caller is notified.
            AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? splashAd.price : request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(splashAd);
            }
        }

        @Override
        public void onAdFailed(String errorMsg) {
            // The SDK gives only a message here, so the code is fixed at -1 for both the callback
            // and the report. On this path the caller is notified before the report, the reverse
            // of the success path.
            int errorCode = -1;
            AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " load error, id = " + request.adId + ", errorMsg: " + errorMsg + ", isBidding: " + request.isBidding);
            if (callback != null) callback.onFail(errorCode, errorMsg);
            AdReporter.reportFailure(request, "splash", 3, errorCode);
        }
    }

    /**
     * Forwards show, click, close, skip and completion to the wrapper's hooks, while video
     * download events are only logged. It also handles load results the same way as
     * SplashListener.
     */
    public static final class FullScreenVideoListener implements FullScreenVideoAd.FullScreenVideoAdListener {
        public final BannerAd fullScreenAd;
        public final AdCallback<BannerAd> callback;
        public final AdRequest request;

        public FullScreenVideoListener(@NonNull BannerAd fullScreenAd, @NonNull AdRequest adRequest, AdCallback<BannerAd> callback) {
            this.fullScreenAd = fullScreenAd;
            this.request = adRequest;
            this.callback = callback;
        }

        @Override
        public void onAdClose(float v) {
            // The float the SDK passes to close and skip is ignored; only the event itself reaches
            // the wrapper.
            AdLog.info(TAG, "bd " + request.slotKey + " close, isBidding: " + request.isBidding);
            fullScreenAd.onClose();
        }

        @Override
        public void onAdShow() {
            AdLog.info(TAG, "bd " + request.slotKey + " show, isBidding: " + request.isBidding);
            fullScreenAd.onShow();
        }

        @Override
        public void onAdClick() {
            AdLog.info(TAG, "bd " + request.slotKey + " click, isBidding: " + request.isBidding);
            fullScreenAd.onClick();
        }

        @Override
        public void onVideoDownloadSuccess() {
            AdLog.info(TAG, "bd " + request.slotKey + " onVideoDownloadSuccess");
        }

        @Override
        public void onVideoDownloadFailed() {
            AdLog.info(TAG, "bd " + request.slotKey + " onVideoDownloadFailed");
        }

        @Override
        public void playCompletion() {
            AdLog.info(TAG, "bd " + request.slotKey + " complete, isBidding: " + request.isBidding);
            fullScreenAd.onVideoComplete();
        }

        @Override
        public void onAdLoaded() {

            AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " suc, id = " + request.adId + ", isBidding: " + request.isBidding);
            // Same price derivation as the splash listener: the ECPM string divided by 100 and
            // truncated, kept unchanged if parsing fails.
            if (request.isBidding && fullScreenAd.ad instanceof FullScreenVideoAd) {
                String ecpmLevel = ((FullScreenVideoAd) fullScreenAd.ad).getECPMLevel();
                AdLog.debug(TAG, "bd " + request.slotKey + " cpm: " + ecpmLevel);
                try {
                    fullScreenAd.price = (int) (Float.parseFloat(ecpmLevel) / 100f);
                } catch (NumberFormatException ignore) {
                }
            }
            AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? fullScreenAd.price : request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(fullScreenAd);
            }
        }

        @Override
        public void onAdSkip(float video) {
            AdLog.info(TAG, "bd " + request.slotKey + " skip, isBidding: " + request.isBidding);
            fullScreenAd.onSkip();
        }

        @Override
        public void onAdFailed(String errorMsg) {
            // A fixed -1 code as for splash; the report uses the "full_screen_video_ad" label.
            int errorCode = -1;
            AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " load error, id = " + request.adId + ", errorMsg: " + errorMsg + ", isBidding: " + request.isBidding);
            if (callback != null) callback.onFail(errorCode, errorMsg);
            AdReporter.reportFailure(request, "full_screen_video_ad", 3, errorCode);
        }
    }

    /**
     * Mirrors FullScreenVideoListener for reward video, adding onRewardVerify. It reports failures
     * under "reward_video".
     */
    public static final class RewardVideoListener implements RewardVideoAd.RewardVideoAdListener {
        public final RewardAd rewardAd;
        public final AdCallback<RewardAd> callback;
        public final AdRequest request;

        public RewardVideoListener(@NonNull RewardAd rewardAd, @NonNull AdRequest adRequest, AdCallback<RewardAd> callback) {
            this.rewardAd = rewardAd;
            this.request = adRequest;
            this.callback = callback;
        }

        @Override
        public void onAdClick() {
            AdLog.info(TAG, "bd " + request.slotKey + " click, isBidding: " + request.isBidding);
            rewardAd.onClick();
        }

        @Override
        public void onAdShow() {
            AdLog.info(TAG, "bd " + request.slotKey + " show, isBidding: " + request.isBidding);
            rewardAd.onShow();
        }

        @Override
        public void onAdClose(float v) {
            AdLog.info(TAG, "bd " + request.slotKey + " close, isBidding: " + request.isBidding);
            rewardAd.onClose();
        }

        @Override
        public void onAdFailed(String errorMsg) {
            int errorCode = -1;
            AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " load error, id = " + request.adId + ", errorMsg: " + errorMsg + ", isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(errorCode, errorMsg);
            }
            AdReporter.reportFailure(request, "reward_video", 3, errorCode);
        }

        @Override
        public void onAdLoaded() {

            AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " suc, id = " + request.adId + ", isBidding: " + request.isBidding);
            // The price is read only for bidding requests whose wrapper holds the RewardVideoAd
            // that loadRewardVideo stored before load(). "250" gives 2, because the division by
            // 100 is truncated.
            if (request.isBidding && rewardAd.ad instanceof RewardVideoAd) {
                String ecpmLevel = ((RewardVideoAd) rewardAd.ad).getECPMLevel();
                AdLog.debug(TAG, "bd " + request.slotKey + " cpm: " + ecpmLevel);
                try {
                    rewardAd.price = (int) (Float.parseFloat(ecpmLevel) / 100f);
                } catch (NumberFormatException ignore) {
                }
            }
            // The price chosen here is also what the caller sees on the wrapper, since the same
            // object is passed to onSuccess.
            AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? rewardAd.price : request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(rewardAd);
            }
        }

        @Override
        public void onVideoDownloadSuccess() {
            AdLog.info(TAG, "bd " + request.slotKey + " onVideoDownloadSuccess");
        }

        @Override
        public void onVideoDownloadFailed() {
            AdLog.info(TAG, "bd " + request.slotKey + " onVideoDownloadFailed");
        }

        @Override
        public void playCompletion() {
            AdLog.info(TAG, "bd " + request.slotKey + " complete, isBidding: " + request.isBidding);
            rewardAd.onVideoComplete();
        }

        @Override
        public void onRewardVerify(boolean success) {
            // The log line is written whether or not the reward passed verification.
            AdLog.info(TAG, "bd " + request.slotKey + " reward, isBidding: " + request.isBidding);
            // onReward is forwarded only when the SDK reports the reward verified.
            if (success) {
                rewardAd.onReward();
            }
        }

        @Override
        public void onAdSkip(float v) {
            AdLog.info(TAG, "bd " + request.slotKey + " skip, isBidding: " + request.isBidding);
            rewardAd.onSkip();
        }

    }

    /**
     * Has no wrapper of its own: it builds a FeedAdImpl when the load succeeds. The landing page
     * and video download callbacks are empty, so the feed wrapper receives none of them from here.
     */
    public static final class ExpressFeedListener implements BaiduNativeManager.ExpressAdListener {
        public final AdCallback<FeedAd> callback;
        public final AdRequest request;

        public ExpressFeedListener(AdRequest adRequest, AdCallback<FeedAd> callback) {
            this.request = adRequest;
            this.callback = callback;
        }

        @Override
        public void onLpClosed() {
        }

        @Override
        public void onNativeFail(int errorCode, String errorMsg) {

            // Unlike the splash and video listeners, the SDK's own error code is passed through to
            // both the callback and the report.
            AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " onNativeFail, id = " + request.adId + ", errorMsg: " + errorMsg + ", isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(errorCode, errorMsg);
            }
            AdReporter.reportFailure(request, "feed", 3, errorCode);
        }

        @Override
        public void onVideoDownloadSuccess() {
        }

        @Override
        public void onVideoDownloadFailed() {
        }

        @Override
        public void onNativeLoad(List<ExpressResponse> result) {

            AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " suc, id = " + request.adId + ", isBidding: " + request.isBidding);

            // A load with an empty result list is treated as a failure with code -1 and reported
            // under "feed". It returns before any wrapper is built or success is reported.
            if (ListUtil.isEmpty(result)) {
                AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " result is empty, id = " + request.adId);

                if (callback != null) {
                    callback.onFail(-1, "result list is empty");
                }

                int errorCode = -1;
                AdReporter.reportFailure(request, "feed", 3, errorCode);
                return;
            }

            // Only the first response is wrapped and the others are dropped. No ECPM level is
            // parsed here, so the reported bidding price is whatever the FeedAdImpl constructor
            // put in price.
            FeedAd ad = new FeedAdImpl(result.get(0), request.slotKey, request.isBidding,
                request.sourceKey, request.tag);
            AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? ad.price : request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(ad);
            }
        }

        @Override
        public void onNoAd(int errorCode, String message) {
            // The no-fill path ends the same way as onNativeFail: the caller gets the SDK code and
            // message, then the failure is reported under "feed".
            AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " onNoAd, id = " + request.adId + ", errorMsg: " + message + ", isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(errorCode, message);
            }
            AdReporter.reportFailure(request, "feed", 3, errorCode);
        }

    }

    /**
     * Receives the interstitial events set with setLoadListener in loadInterstitial. The cache
     * callbacks do nothing, and exposure is what counts as a show for the wrapper.
     */
    public static final class InterstitialListener implements ExpressInterstitialListener {
        public final InterstitialAd interstitialAd;
        public final AdCallback<InterstitialAd> callback;
        public final AdRequest request;

        public InterstitialListener(@NonNull InterstitialAd interstitialAd, @NonNull AdRequest adRequest, AdCallback<InterstitialAd> callback) {
            this.interstitialAd = interstitialAd;
            this.request = adRequest;
            this.callback = callback;
        }

        @Override
        public void onAdCacheSuccess() {

        }

        @Override
        public void onAdCacheFailed() {

        }

        @Override
        public void onAdClose() {
            AdLog.info(TAG, "bd " + request.slotKey + " close, isBidding: " + request.isBidding);
            interstitialAd.onClose();
        }

        @Override
        public void onVideoDownloadSuccess() {
            AdLog.info(TAG, "bd " + request.slotKey + " onVideoDownloadSuccess");
        }

        @Override
        public void onVideoDownloadFailed() {
            AdLog.info(TAG, "bd " + request.slotKey + " onVideoDownloadFailed");
        }

        @Override
        public void onADExposureFailed() {
            // An exposure failure is only logged; neither the wrapper nor the callback hears of
            // it.
            AdLog.info(TAG, "bd " + request.slotKey + " onADExposureFailed");
        }

        @Override
        public void onAdClick() {
            AdLog.info(TAG, "bd " + request.slotKey + " clicked, isBidding: " + request.isBidding);
            // The click goes to the shared ClickTracker reporter before the wrapper's own onClick.
            // In this loader only interstitial clicks do this.
            ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
            interstitialAd.onClick();
        }

        @Override
        public void onLpClosed() {
            AdLog.info(TAG, "bd " + request.slotKey + " onLpClosed");
        }

        @Override
        public void onADExposed() {
            AdLog.info(TAG, "bd " + request.slotKey + " show, isBidding: " + request.isBidding);
            interstitialAd.onShow();
        }

        @Override
        public void onADLoaded() {

            AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " suc, id = " + request.adId + ", isBidding: " + request.isBidding);
            // Same price derivation as the other listeners, reading the ExpressInterstitialAd that
            // loadInterstitial stored in the wrapper before load().
            if (request.isBidding && interstitialAd.ad instanceof ExpressInterstitialAd) {
                String ecpmLevel = ((ExpressInterstitialAd) interstitialAd.ad).getECPMLevel();
                AdLog.debug(TAG, "bd " + request.slotKey + " cpm: " + ecpmLevel);
                try {
                    interstitialAd.price = (int) (Float.parseFloat(ecpmLevel) / 100f);
                } catch (NumberFormatException ignore) {
                }
            }
            AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? interstitialAd.price : request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(interstitialAd);
            }
        }

        @Override
        public void onAdFailed(int errorCode, String errorMsg) {

            // Both onAdFailed and onNoAd notify the caller and report under "interstitial" with
            // the SDK's code; only their log lines differ.
            AdLog.info(TAG, "bd " + request.slotKey + " onAdFailed, id = " + request.adId + ", errorMsg: " + errorMsg + ", isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(errorCode, errorMsg);
            }
            AdReporter.reportFailure(request, "interstitial", 3, errorCode);
        }

        @Override
        public void onNoAd(int errorCode, String errorMsg) {
            AdLog.info(TAG, request.tag + ": bd " + request.slotKey + " onNoAd, id = " + request.adId + ", errorMsg: " + errorMsg + ", isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(errorCode, errorMsg);
            }
            AdReporter.reportFailure(request, "interstitial", 3, errorCode);
        }

    }
}
