/*
 * Adapts the ad SDK's splash, interstitial, reward video and native express ads to the AdLoader
 * interface. Each load method logs the attempt, builds the app's wrapper object, creates the SDK
 * ad with a nested listener bound to that wrapper, the request and the caller's callback, and
 * starts the load. The nested listeners turn SDK events back into app calls. A load result is
 * logged, may read the bidding eCPM into the wrapper's price, is reported through AdReporter and
 * then completes the callback with the wrapper. Later show, click, close, render and reward events
 * are logged and forwarded to the wrapper.
 */
package ad.gdt;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import app.ad.adapter.FeedAdImpl;
import app.ad.adapter.InterstitialAdImpl;
import app.ad.adapter.RewardAdSlot;
import app.ad.adapter.SplashAdImpl;
import app.ad.adapter.StreamAdImpl;

import java.util.List;
import java.util.Map;

import ads.BannerAd;
import ads.FeedAd;
import ads.InterstitialAd;
import ads.RewardAd;
import ads.SplashAd2;
import ads.StreamAd;

import request.AdRequest;
import callback.AdCallback;
import report.AdReporter;
import log.AdLog;
import tracking.ClickTracker;
import util.ListUtil;

/**
 * Keeps no per-request state: every load builds its own SDK object and listener, and the only
 * field is the static log tag, which the nested listeners also use.
 */
public final class GdtAdLoader implements AdLoader {
    private static final String TAG = "ad_log";

    @Override
    public void loadSplash(AdRequest req, final AdCallback<SplashAd2> callback) {
        AdLog.info(TAG, req.tag + ": gdt " + req.slotKey + " try, id = " + req.adId + ", isBidding: " + req.isBidding);
        // A non-Activity context fails with code 0 before any SDK object is built, and no
        // AdReporter failure is sent for it; with a null callback the rejection is only logged.
        if (!(req.getContext() instanceof Activity)) {
            AdLog.info(TAG, "gdt " + req.slotKey + " load error, id = " + req.adId + ", errorCode = 0, errorMsg: context must be Activity, isBidding: " + req.isBidding);
            if (callback != null) {
                callback.onFail(0, "context must be Activity");
            }
            return;
        }

        // The constant 2 is also passed to InterstitialAdImpl, RewardAdSlot and every
        // AdReporter.reportFailure call in this class.
        SplashAdImpl listener = new SplashAdImpl(2, req.sourceKey, req.tag);
        SplashAD gdtAd = new SplashAD(req.getContext(), req.adId, new SplashListener(listener, req, callback), 5000);
        // Must be set before fetchAdOnly runs: SplashListener.onADLoaded reads listener.ad through
        // an instanceof SplashAD check to get the bidding eCPM, and an unset field would skip the
        // price lookup.
        listener.ad = gdtAd;
        listener.isBidding = req.isBidding;
        // Requests the ad without displaying it; the outcome arrives through
        // SplashListener.onADLoaded or onNoAD.
        gdtAd.fetchAdOnly();
    }

    @Override
    public void loadInterstitial(AdRequest req, final AdCallback<InterstitialAd> callback) {
        AdLog.info(TAG, req.tag + ": gdt " + req.slotKey + " try, id = " + req.adId + ", isBidding: " + req.isBidding);
        // Besides rejecting the context, this check keeps the Activity cast in the constructor
        // call below from throwing ClassCastException.
        if (!(req.getContext() instanceof Activity)) {
            AdLog.info(TAG, req.tag + ": gdt " + req.slotKey + " load error, id = " + req.adId + ", errorCode = 0, errorMsg: context must be Activity, isBidding: " + req.isBidding);
            if (callback != null) {
                callback.onFail(0, "context must be Activity");
            }
            return;
        }
        InterstitialAdImpl listener = new InterstitialAdImpl(2, req.slotKey, req.sourceKey, req.tag);
        UnifiedInterstitialAD gdtAd = new UnifiedInterstitialAD((Activity) req.getContext(), req.adId,
                new InterstitialListener(listener, req, callback)
        );
        // Video plays muted on autoplay and with sound on the detail page; the feed and stream
        // loaders apply the same options.
        gdtAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(false)
                .build());
        // Set before loading so that InterstitialListener.onADReceive can find the
        // UnifiedInterstitialAD and read its eCPM when bidding.
        listener.ad = gdtAd;
        listener.isBidding = req.isBidding;
        // Only the exact slot key "interstitial" uses the regular load; any other key takes the
        // full-screen load, and so does a null key, since equals is called on the literal.
        if ("interstitial".equals(req.slotKey)) {
            gdtAd.loadAD();
        } else {
            gdtAd.loadFullScreenAD();
        }
    }

    @Override
    public void loadRewardVideo(AdRequest req, final AdCallback<RewardAd> callback) {
        AdLog.info(TAG, req.tag + ": gdt " + req.slotKey + " try, id = " + req.adId + ", isBidding: " + req.isBidding);
        // There is no Activity check for reward video; the request's context goes to RewardVideoAD
        // as it is.
        RewardAdSlot listener = new RewardAdSlot(2, req.sourceKey, req.tag);
        RewardVideoAD gdtAd = new RewardVideoAD(req.getContext(), req.adId,
                new RewardVideoListener(listener, req, callback)
        );
        // As with splash and interstitial, this must precede loadAD so that
        // RewardVideoListener.onADLoad can read the eCPM from the stored RewardVideoAD.
        listener.ad = gdtAd;
        listener.isBidding = req.isBidding;
        gdtAd.loadAD();
    }

    @Override
    public void loadFeed(AdRequest req, final AdCallback<FeedAd> callback) {
        AdLog.info(TAG, req.tag + ": gdt " + req.slotKey + " try, id = " + req.adId + ", isBidding: " + req.isBidding);
        // The FeedAdImpl is created inline and its ad field stays empty until
        // FeedListener.onADLoaded stores the first returned view; the ad width comes from the
        // request.
        NativeExpressAD gdtAd = new NativeExpressAD(req.getContext(), new ADSize(req.width, -2), req.adId,
                new FeedListener(new FeedAdImpl(req.slotKey, req.sourceKey, req.tag), req, callback)
        );
        gdtAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(false)
                .build());
        // Asks for one ad; the listener keeps only list.get(0) in any case.
        gdtAd.loadAD(1);
    }

    @Override
    public void loadStream(AdRequest req, AdCallback<StreamAd> callback) {
        AdLog.info(TAG, req.tag + ": gdt " + req.slotKey + " try, id = " + req.adId + ", isBidding: " + req.isBidding);
        // Same setup as loadFeed, except that the wrapper is a StreamAdImpl and results go through
        // StreamListener.
        NativeExpressAD gdtAd = new NativeExpressAD(req.getContext(), new ADSize(req.width, -2), req.adId,
                new StreamListener(new StreamAdImpl(req.sourceKey, req.tag), req, callback)
        );
        gdtAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(false)
                .build());
        gdtAd.loadAD(1);
    }

    @Override
    public void loadFullScreenVideo(AdRequest req, AdCallback<BannerAd> callback) {
        AdLog.info(TAG, req.tag + ": gdt " + req.slotKey + " try, id = " + req.adId + ", isBidding: " + req.isBidding);
        // No SDK call is made. The request is logged and, when a callback exists, the error is
        // logged and the callback fails with code 0. Unlike SDK failures, nothing is sent to
        // AdReporter.
        if (callback != null) {
            String msg = "gdt not support full screen video ad";
            AdLog.info(TAG, req.tag + ": gdt " + req.slotKey + " load error, id = " + req.adId + ", errorCode = 0, errorMsg: " + msg + ", isBidding: " + req.isBidding);
            callback.onFail(0, msg);
        }
    }

    /**
     * Bridges splash SDK events to the SplashAd2 wrapper and to the callback. adType is the
     * request's slot key, captured at construction and used only in log lines.
     */
    public static final class SplashListener implements SplashADZoomOutListener {
        public final AdRequest request;
        public final SplashAd2 listener;
        public final AdCallback<SplashAd2> callback;
        public final String adType;

        public SplashListener(SplashAd2 listener, AdRequest request, AdCallback<SplashAd2> callback) {
            this.listener = listener;
            this.request = request;
            this.callback = callback;
            adType = request.slotKey;
        }

        /**
         * Returning false tells the SDK that zoom-out is not supported, yet onZoomOut still
         * forwards to the wrapper if it is called.
         */
        @Override
        public boolean isSupportZoomOut() {
            return false;
        }

        @Override
        public void onADExposure() {
            AdLog.info(TAG, "gdt " + adType + " show, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onShow();
            }
        }

        /**
         * Presentation and countdown ticks are ignored; onADExposure is the event that marks the
         * splash as shown.
         */
        @Override
        public void onADPresent() {

        }

        @Override
        public void onADTick(long millis) {

        }

        @Override
        public void onZoomOut() {
            if (listener != null) {
                listener.onZoomOut();
            }
        }

        /**
         * A dismissal reaches the wrapper as a skip.
         */
        @Override
        public void onADDismissed() {
            AdLog.info(TAG, "gdt " + adType + " skip, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onSkip();
            }
        }

        /**
         * The callback fails with the SDK's own code and message. The failure is then reported
         * under the fixed type "splash", not request.reportKey.
         */
        @Override
        public void onNoAD(AdError error) {
            AdLog.info(TAG, request.tag + ": gdt " + adType + " load error, id = " + request.adId + ", errorCode = " + error.getErrorCode() + ", errorMsg: " + error.getErrorMsg() + ", isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(error.getErrorCode(), error.getErrorMsg());
            }
            AdReporter.reportFailure(request, "splash", 2, error.getErrorCode());
        }

        /**
         * The expiry timestamp goes to the wrapper before the success report and the callback, so
         * the wrapper already holds it when the caller receives it.
         */
        @Override
        public void onADLoaded(long expireTimestamp) {
            AdLog.info(TAG, request.tag + ": gdt " + adType + " suc, id = " + request.adId + ", isBidding: " + request.isBidding);
            // In bidding mode the eCPM is divided by 100 with integer division, so 1250 becomes 12
            // and the remainder is dropped. Non-bidding loads leave price untouched.
            if (request.isBidding && listener.ad instanceof SplashAD) {
                AdLog.debug(TAG, "gdt " + adType + "cpm: " + ((SplashAD) listener.ad).getECPM());
                listener.price = ((SplashAD) listener.ad).getECPM() / 100;
            }
            if (listener != null) {
                listener.onLoaded(expireTimestamp);
            }
            if (listener != null) {
                // A bidding load reports the price just computed; any other load reports
                // request.defaultPrice.
                AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? listener.price : request.defaultPrice);
            }
            if (callback != null) {
                callback.onSuccess(listener);
            }
        }

        @Override
        public void onADClicked() {
            AdLog.info(TAG, "gdt " + adType + " clicked, isBidding: " + request.isBidding);
            // Each click in this class goes first to the shared ClickTracker reporter and then to
            // the wrapper.
            ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
            if (listener != null) {
                listener.onClick();
            }
        }

        @Override
        public void onZoomOutPlayFinish() {

        }
    }

    /**
     * Bridges reward video SDK events to the RewardAd wrapper. Load completion, show, reward,
     * video completion, click and close are forwarded, while cache and expose events are ignored.
     */
    public static final class RewardVideoListener implements RewardVideoADListener {
        public final AdRequest request;
        public final RewardAd listener;
        public final AdCallback<RewardAd> callback;
        public final String adType;

        public RewardVideoListener(RewardAd listener, AdRequest request, AdCallback<RewardAd> callback) {
            this.listener = listener;
            this.request = request;
            this.callback = callback;
            adType = request.slotKey;
        }

        /**
         * Success is reported and the callback completed as soon as the ad loads; nothing waits
         * for onVideoCached, which is ignored.
         */
        @Override
        public void onADLoad() {
            AdLog.info(TAG, request.tag + ": gdt " + adType + " suc, id = " + request.adId + ", isBidding: " + request.isBidding);
            if (request.isBidding && listener.ad instanceof RewardVideoAD) {
                AdLog.debug(TAG, "gdt " + adType + "cpm: " + ((RewardVideoAD) listener.ad).getECPM());
                // This uses the same integer scaling as splash: an eCPM of 800 is stored as 8.
                listener.price = ((RewardVideoAD) listener.ad).getECPM() / 100;
            }
            AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? listener.price : request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(listener);
            }
        }

        @Override
        public void onVideoCached() {

        }

        /**
         * onADShow is what triggers the wrapper's onShow; the separate onADExpose event below is
         * ignored.
         */
        @Override
        public void onADShow() {
            AdLog.info(TAG, "gdt " + adType + " show, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onShow();
            }
        }

        @Override
        public void onADExpose() {

        }

        /**
         * The SDK's reward map is not read; the wrapper only learns that a reward was granted.
         */
        @Override
        public void onReward(Map<String, Object> map) {
            AdLog.info(TAG, "gdt " + adType + " reward, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onReward();
            }
        }

        @Override
        public void onADClick() {
            AdLog.info(TAG, "gdt " + adType + " clicked, isBidding: " + request.isBidding);
            ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
            if (listener != null) {
                listener.onClick();
            }
        }

        @Override
        public void onVideoComplete() {
            AdLog.info(TAG, "gdt " + adType + " complete, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onADClose() {
            AdLog.info(TAG, "gdt " + adType + " close, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onClose();
            }
        }

        @Override
        public void onError(AdError error) {
            AdLog.info(TAG, request.tag + ": gdt " + adType + " load error, id = " + request.adId + ", errorCode = " + error.getErrorCode() + ", errorMsg: " + error.getErrorMsg() + ", isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(error.getErrorCode(), error.getErrorMsg());
            }
            // The failure is reported under the fixed type "reward_video".
            AdReporter.reportFailure(request, "reward_video", 2, error.getErrorCode());
        }
    }

    /**
     * Bridges interstitial SDK events to the InterstitialAd wrapper. Receipt of the ad completes
     * the load, and rendering results arrive separately afterwards.
     */
    public static final class InterstitialListener implements UnifiedInterstitialADListener {
        public final AdRequest request;
        public final InterstitialAd listener;
        public final AdCallback<InterstitialAd> callback;
        public final String adType;

        public InterstitialListener(InterstitialAd listener, AdRequest request, AdCallback<InterstitialAd> callback) {
            this.listener = listener;
            this.request = request;
            this.callback = callback;
            adType = request.slotKey;
        }

        /**
         * The callback gets the wrapper on receipt, before any render result, so onRenderSuccess
         * or onRenderFail may still follow.
         */
        @Override
        public void onADReceive() {
            AdLog.info(TAG, request.tag + ": gdt " + adType + " suc, id = " + request.adId + ", isBidding: " + request.isBidding);
            if (request.isBidding && listener.ad instanceof UnifiedInterstitialAD) {
                AdLog.debug(TAG, "gdt " + adType + "cpm: " + ((UnifiedInterstitialAD) listener.ad).getECPM());
                // This uses the same eCPM scaling as the other formats: 2599 is stored as 25.
                listener.price = ((UnifiedInterstitialAD) listener.ad).getECPM() / 100;
            }
            AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? listener.price : request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(listener);
            }
        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onADExposure() {
            AdLog.info(TAG, "gdt " + adType + " show, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onShow();
            }
        }

        @Override
        public void onADClicked() {
            AdLog.info(TAG, "gdt " + adType + " clicked, isBidding: " + request.isBidding);
            ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
            if (listener != null) {
                listener.onClick();
            }
        }

        @Override
        public void onADClosed() {
            AdLog.info(TAG, "gdt " + adType + " close, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onClose();
            }
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADOpened() {

        }

        /**
         * The error is logged only when a callback is set, but the "interstitial" failure report
         * is sent either way.
         */
        @Override
        public void onNoAD(final AdError error) {
            if (callback != null) {
                AdLog.info(TAG, request.tag + ": gdt " + adType + " load error, id = " + request.adId + ", errorCode = " + error.getErrorCode() + ", errorMsg: " + error.getErrorMsg() + ", isBidding: " + request.isBidding);
                callback.onFail(error.getErrorCode(), error.getErrorMsg());
            }
            AdReporter.reportFailure(request, "interstitial", 2, error.getErrorCode());
        }

        @Override
        public void onRenderSuccess() {
            AdLog.info(TAG, "gdt " + adType + " render suc, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onRenderSuccess();
            }
        }

        /**
         * The SDK passes no render error detail here, so the wrapper gets code 0 and a fixed
         * message.
         */
        @Override
        public void onRenderFail() {
            AdLog.info(TAG, "gdt " + adType + " render fail, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onRenderFail(0, "render failed");
            }
        }
    }

    /**
     * Bridges native express events to a StreamAd wrapper. Unlike the full-screen formats, it
     * stores the loaded view into the wrapper itself.
     */
    public static final class StreamListener implements NativeExpressAD.NativeExpressADListener {
        public final AdRequest request;
        public final StreamAd listener;
        public final AdCallback<StreamAd> callback;
        public String adType = "";

        public StreamListener(StreamAd listener, AdRequest request, AdCallback<StreamAd> callback) {
            this.listener = listener;
            this.request = request;
            this.callback = callback;
            adType = request.slotKey;
        }

        @Override
        public void onNoAD(final AdError error) {
            AdLog.info(TAG, request.tag + ": gdt " + adType + " load error, id = " + request.adId + ", errorCode = " + error.getErrorCode() + ", errorMsg: " + error.getErrorMsg() + ", isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(error.getErrorCode(), error.getErrorMsg());
            }
            AdReporter.reportFailure(request, "stream", 2, error.getErrorCode());
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // An empty result counts as a failure with code 0 and is reported under "stream", just
            // as an SDK error would be.
            if (ListUtil.isEmpty(list)) {
                AdLog.info(TAG, request.tag + ": gdt " + adType + " load suc but result is empty, id = " + request.adId + ", isBidding: " + request.isBidding);
                if (callback != null) {
                    callback.onFail(0, "load suc but result is empty");
                }
                AdReporter.reportFailure(request, "stream", 2, 0);
                return;
            }
            // With no wrapper there is nothing to return, so this load neither completes the
            // callback nor sends any report.
            if (listener == null) {
                return;
            }
            AdLog.info(TAG, "gdt " + adType + " load suc, id = " + request.adId + ", isBidding: " + request.isBidding);
            // Only the first view is kept, which matches the single ad requested by loadStream.
            listener.ad = list.get(0);
            // The condition copies request.isBidding into the wrapper's isBidding and branches on
            // the copied value, so the wrapper's flag is set on every non-empty load, bidding or
            // not.
            if (listener.isBidding = request.isBidding) {
                AdLog.debug(TAG, "gdt " + adType + "cpm: " + list.get(0).getECPM());
                // This uses the same integer division by 100 as the other formats.
                listener.price = list.get(0).getECPM() / 100;
            }
            AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? listener.price : request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(listener);
            }
        }

        /**
         * The view argument is not used; each listener serves one load, so the wrapper is known
         * already.
         */
        @Override
        public void onADExposure(NativeExpressADView view) {
            AdLog.info(TAG, "gdt " + adType + " show, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onShow();
            }
        }

        @Override
        public void onADClicked(NativeExpressADView view) {
            AdLog.info(TAG, "gdt " + adType + " clicked, isBidding: " + request.isBidding);
            ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
            if (listener != null) {
                listener.onClick();
            }
        }

        @Override
        public void onADClosed(NativeExpressADView view) {
            AdLog.info(TAG, "gdt " + adType + " close, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onClose();
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView view) {

        }

        @Override
        public void onRenderSuccess(NativeExpressADView view) {
            AdLog.info(TAG, "gdt " + adType + " render suc, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onRenderSuccess();
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView view) {
            // The render failure reaches the wrapper with code 0 and a fixed message, since this
            // callback carries no error detail.
            AdLog.info(TAG, "gdt " + adType + " render fail, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onRenderFail(0, "render fail");
            }
        }
    }

    /**
     * Follows the same flow as StreamListener but fills a FeedAd wrapper, and failures are
     * reported under "feed".
     */
    public static final class FeedListener implements NativeExpressAD.NativeExpressADListener {
        public final AdRequest request;
        public final FeedAd listener;
        public final AdCallback<FeedAd> callback;
        public String adType = "";

        public FeedListener(FeedAd listener, AdRequest request, AdCallback<FeedAd> callback) {
            this.listener = listener;
            this.request = request;
            this.callback = callback;
            adType = request.slotKey;
        }

        @Override
        public void onNoAD(final AdError error) {
            AdLog.info(TAG, request.tag + ": gdt " + adType + " load error, id = " + request.adId + ", errorCode = " + error.getErrorCode() + ", errorMsg: " + error.getErrorMsg() + ", isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(error.getErrorCode(), error.getErrorMsg());
            }
            AdReporter.reportFailure(request, "feed", 2, error.getErrorCode());
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // An empty list fails the callback with code 0 and sends a "feed" failure report with
            // error code 0.
            if (ListUtil.isEmpty(list)) {
                AdLog.info(TAG, request.tag + ": gdt " + adType + " load suc but result is empty, id = " + request.adId + ", isBidding: " + request.isBidding);
                if (callback != null) {
                    callback.onFail(0, "load suc but result is empty");
                }
                AdReporter.reportFailure(request, "feed", 2, 0);
                return;
            }
            // A missing wrapper ends the load silently, with no callback and no report.
            if (listener == null) {
                return;
            }
            AdLog.info(TAG, "gdt " + adType + " load suc, id = " + request.adId + ", isBidding: " + request.isBidding);
            // The wrapper built in loadFeed receives its ad here, the first view of the list.
            listener.ad = list.get(0);
            // This assignment-as-condition stores the request's bidding flag on the wrapper, and
            // the eCPM is read only when that flag is true.
            if (listener.isBidding = request.isBidding) {
                AdLog.debug(TAG, "gdt " + adType + "cpm: " + list.get(0).getECPM());
                listener.price = list.get(0).getECPM() / 100;
            }
            AdReporter.reportSuccess(request, request.reportKey, request.isBidding ? listener.price : request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(listener);
            }
        }

        @Override
        public void onADExposure(NativeExpressADView view) {
            AdLog.info(TAG, "gdt " + adType + " show, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onShow();
            }
        }

        @Override
        public void onADClicked(NativeExpressADView view) {
            AdLog.info(TAG, "gdt " + adType + " clicked, isBidding: " + request.isBidding);
            ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
            if (listener != null) {
                listener.onClick();
            }
        }

        @Override
        public void onADClosed(NativeExpressADView view) {
            AdLog.info(TAG, "gdt " + adType + " close, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onClose();
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView view) {

        }

        @Override
        public void onRenderSuccess(NativeExpressADView view) {
            AdLog.info(TAG, "gdt " + adType + " render suc, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onRenderSuccess();
            }
        }

        /**
         * The wrapper hears of a render failure with code 0 and the message "render fail".
         */
        @Override
        public void onRenderFail(NativeExpressADView view) {
            AdLog.info(TAG, "gdt " + adType + " render fail, isBidding: " + request.isBidding);
            if (listener != null) {
                listener.onRenderFail(0, "render fail");
            }
        }
    }
}
