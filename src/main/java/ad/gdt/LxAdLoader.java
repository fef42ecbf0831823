/*
 * Connects the LX ad SDK to the app's AdLoader interface. Each load method logs the attempt,
 * builds an app-side wrapper, gives it to an SDK object together with a listener, and then starts
 * the SDK load. Interstitial, splash and reward loads need an Activity context and fail through
 * the callback with code 0 otherwise, while feed loads accept any context. The listeners turn the
 * SDK's load outcome into onSuccess with the wrapper, or onFail with the SDK's code and message,
 * and call AdReporter. They also pass later show, click, close and reward events on to the
 * wrapper.
 */
package ad.gdt;

import android.app.Activity;
import android.os.SystemClock;

import app.ad.adapter.FeedAdImpl;
import app.ad.adapter.InterstitialAdImpl;
import app.ad.adapter.RewardAdSlot;
import app.ad.adapter.SplashAdImpl;

import com.lx.sdk.open.LXError;
import com.lx.sdk.open.LXInterActionListener;
import com.lx.sdk.open.LXInterstitial;
import com.lx.sdk.open.LXNativeData;
import com.lx.sdk.open.LXNativeLoadListener;
import com.lx.sdk.open.LXNativeLoader;
import com.lx.sdk.open.LXReward;
import com.lx.sdk.open.LXRewardActionListener;
import com.lx.sdk.open.LXSplash;
import com.lx.sdk.open.LXSplashActionListener;

import java.util.List;

import report.AdReporter;
import log.AdLog;
import util.ListUtil;
import tracking.ClickTracker;
import callback.AdCallback;
import request.AdRequest;
import ads.AdBase;
import ads.BannerAd;
import ads.FeedAd;
import ads.InterstitialAd;
import ads.RewardAd;
import ads.SplashAd2;
import ads.StreamAd;

/**
 * LX SDK 广告加载器
 */
public final class LxAdLoader implements AdLoader {

    /**
     * 加载插屏广告对象
     */
    @Override
    public final void loadInterstitial(AdRequest request, final AdCallback<InterstitialAd> callback) {
        // Logged before any check, so the attempt is recorded even when the context test below
        // rejects it.
        AdLog.info("ad_log", request.tag + ": ms " + request.slotKey + " try, id = " + request.adId + ", isBidding: " + request.isBidding);
        // The SDK interstitial is built from an Activity, so any other context ends the load here
        // with code 0 and no AdReporter call.
        if (!(request.getContext() instanceof Activity)) {
            AdLog.info("ad_log", "ms " + request.slotKey + " load error, id = " + request.adId + ", errorCode = 0, errorMsg: context must be Activity, isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(0, "context must be Activity");
            }
            return;
        }
        // The wrapper is created first because the listener takes it in its constructor; 6 is the
        // same value the listeners pass to AdReporter.reportFailure.
        final InterstitialAdImpl interstitialAd = new InterstitialAdImpl(6, request.slotKey, request.sourceKey, request.tag);
        final LXInterstitial interstitial = new LXInterstitial((Activity) request.getContext(), request.adId, new InterstitialActionListener(interstitialAd, request, callback));
        // Attached after the SDK object exists but before load(), so the wrapper already holds its
        // SDK object when onReceive hands it to the caller.
        interstitialAd.ad = interstitial;
        interstitialAd.isBidding = request.isBidding;
        interstitial.load();
    }

    /**
     * 加载 插屏广告监听
     */
    public static final class InterstitialActionListener implements LXInterActionListener {
        /**
         * Keeps the request for logging and reporting, the wrapper to forward display events to,
         * and the caller's callback for the load result; all are final and fixed for one load.
         */
        public final AdRequest request;
        public final InterstitialAd interstitialAd;
        public final AdCallback<InterstitialAd> callback;
        public final String sourceName;

        public InterstitialActionListener(InterstitialAd interstitialAd, AdRequest request, AdCallback<InterstitialAd> callback) {
            this.interstitialAd = interstitialAd;
            this.request = request;
            this.callback = callback;
            // Copied once at construction, so later changes to request.slotKey do not reach the
            // log lines that use it.
            this.sourceName = request.slotKey;
        }

        /**
         * 广告被点击
         */
        @Override
        public final void onClicked() {
            AdLog.info("ad_log", "ms " + sourceName + " clicked, isBidding: " + request.isBidding);
            // Each click goes to the shared ClickTracker reporter before the wrapper sees it; all
            // three listeners in this class pass true here.
            ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
            if (interstitialAd != null) {
                interstitialAd.onClick();
            }
        }

        /**
         * 关闭广告
         */
        @Override
        public final void onClosed() {
            AdLog.info("ad_log", "ms " + sourceName + " close, isBidding: " + request.isBidding);
            if (interstitialAd != null) {
                interstitialAd.onClose();
            }
        }

        /**
         * 广告加载失败
         */
        @Override
        public final void onError(LXError lXError) {
            // When no callback was given, both the log line and the failure callback are skipped,
            // but the failure report below still runs.
            if (callback != null) {
                AdLog.info("ad_log", request.tag + ": ms " + sourceName + " load error, id = " + request.adId + ", errorCode = " + lXError.getErrorCode() + ", errorMsg: " + lXError.getErrorMessage() + ", isBidding: " + request.isBidding);
                callback.onFail(lXError.getErrorCode(), lXError.getErrorMessage());
            }
            // Reported under the fixed "interstitial" label with the SDK's error code, whereas a
            // success report uses request.reportKey.
            AdReporter.reportFailure(request, "interstitial", 6, lXError.getErrorCode());
        }

        /**
         * 插屏广告展示
         */
        @Override
        public final void onExposure() {
            AdLog.info("ad_log", "ms " + sourceName + " show, isBidding: " + request.isBidding);
            if (interstitialAd != null) {
                interstitialAd.onShow();
            }
        }

        /**
         * 广告请求成功
         */
        @Override
        public final void onReceive() {
            AdLog.info("ad_log", request.tag + ": ms " + sourceName + " suc, id = " + request.adId + ", isBidding: " + request.isBidding);
            // The success report uses the request's defaultPrice, not a value from the SDK, and
            // runs before the wrapper reaches the caller.
            AdReporter.reportSuccess(request, request.reportKey, request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(interstitialAd);
            }
        }

    }

    /**
     * 加载信息流对象
     */
    @Override
    public final void loadFeed(AdRequest request, final AdCallback<FeedAd> callback) {
        AdLog.info("ad_log", request.tag + ": ms " + request.slotKey + " try, id = " + request.adId + ", isBidding: " + request.isBidding);
        final String sourceName = request.slotKey;
        // Native loading takes any context, so this path has no Activity check.
        final LXNativeLoader loader = new LXNativeLoader(request.getContext());
        // The loader settings are applied before load() so that they are already in place when the
        // request starts.
        loader.setDownloadConfirmStatus(1);
        loader.setVideoPlayStatus(0);
        final long currentTimeMillis = SystemClock.elapsedRealtime();
        loader.load(request.adId, new LXNativeLoadListener() {
            // 广告加载失败
            @Override
            public final void onFailed(LXError error) {
                AdLog.info("ad_log", "ms " + sourceName + " load error, id = " + request.adId + ", errorCode = " + error.getErrorCode() + ", errorMsg: " + error.getErrorMessage());
                if (callback != null) {
                    callback.onFail(error.getErrorCode(), error.getErrorMessage());
                }
                // Reported under "feed" even when callback is null, as in the other formats.
                AdReporter.reportFailure(request, "feed", 6, error.getErrorCode());
            }

            // 广告加载成功
            @Override
            public final void onAdLoaded(List<LXNativeData> success) {
                // A successful SDK call that yields no items, as ListUtil.isEmpty judges it,
                // becomes a failure with code 0 for both the callback and the feed failure report.
                if (ListUtil.isEmpty(success)) {
                    AdLog.info("ad_log", "ms " + sourceName + " load suc but result is empty, id = " + request.adId);
                    if (callback != null) {
                        callback.onFail(0, "load suc but result is empty");
                    }
                    AdReporter.reportFailure(request, "feed", 6, 0);
                    return;
                }

                // Only the first returned item is wrapped, and any further items are dropped. The
                // price reported comes from the request.
                FeedAdImpl ad = new FeedAdImpl(success.get(0), request.slotKey, request.sourceKey, request.tag);
                // Reported before the callback, so the success is recorded even if the caller's
                // onSuccess throws.
                AdReporter.reportSuccess(request, request.reportKey, request.defaultPrice);

                if (callback != null) {
                    callback.onSuccess(ad);
                }
            }
        });
    }

    /**
     * 加载开屏广告对象
     */
    @Override
    public final void loadSplash(AdRequest request, final AdCallback<SplashAd2> callback) {
        AdLog.info("ad_log", request.tag + ": ms " + request.slotKey + " try, id = " + request.adId + ", isBidding: " + request.isBidding);
        // Same Activity requirement and code-0 failure as the interstitial path.
        if (!(request.getContext() instanceof Activity)) {
            AdLog.info("ad_log", "ms " + request.slotKey + " load error, id = " + request.adId + ", errorCode = 0, errorMsg: context must be Activity, isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(0, "context must be Activity");
            }
            return;
        }
        // The splash wrapper receives no slotKey, unlike the interstitial and feed wrappers; the
        // listener still reads slotKey from the request for its log lines.
        final SplashAdImpl splashAd = new SplashAdImpl(6, request.sourceKey, request.tag);
        final LXSplash splash = new LXSplash((Activity) request.getContext(), request.adId, new SplashActionListener(request, splashAd, callback));
        splashAd.ad = splash;
        splashAd.isBidding = request.isBidding;
        // Only a fetch is started here and nothing displays the splash; the outcome arrives
        // through SplashActionListener.onAdLoaded or onFailed.
        splash.fetchOnly();
    }

    /**
     * 加载 开屏广告监听
     */
    public static final class SplashActionListener implements LXSplashActionListener {
        public final AdRequest request;
        public final SplashAd2 splashAd;
        public final AdCallback<SplashAd2> callback;
        public final String sourceName;

        public SplashActionListener(AdRequest request, SplashAd2 splashAd, AdCallback<SplashAd2> callback) {
            this.request = request;
            this.splashAd = splashAd;
            this.callback = callback;
            this.sourceName = request.slotKey;
        }

        /**
         * 开屏广告加载成功（fetchOnly 的回调）
         */
        @Override
        public final void onAdLoaded() {
            AdLog.info("ad_log", request.tag + ": ms " + sourceName + " suc, id = " + request.adId + ", isBidding: " + request.isBidding);
            // Fetch completed: reported with the request's defaultPrice, then the wrapper, which
            // already carries its LXSplash, goes to the caller.
            AdReporter.reportSuccess(request, request.reportKey, request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(splashAd);
            }
        }

        /**
         * Countdown ticks are ignored, and the wrapper is not told about them.
         */
        @Override
        public final void onTick(long millisUntilFinished) {

        }

        /**
         * Presentation is not forwarded; onExposed below is the event that marks the wrapper as
         * shown.
         */
        @Override
        public final void onPresented() {

        }

        @Override
        public final void onDismiss() {
            // Logged as a skip, but the wrapper gets onClose for every dismissal the SDK reports,
            // however it was triggered.
            AdLog.info("ad_log", "ms " + sourceName + " skip, isBidding: " + request.isBidding);
            if (splashAd != null) {
                splashAd.onClose();
            }
        }

        @Override
        public final void onExposed() {
            AdLog.info("ad_log", "ms " + sourceName + " show, isBidding: " + request.isBidding);
            if (splashAd != null) {
                splashAd.onShow();
            }
        }

        @Override
        public final void onClicked() {
            AdLog.info("ad_log", "ms " + sourceName + " clicked, isBidding: " + request.isBidding);
            ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
            if (splashAd != null) {
                splashAd.onClick();
            }
        }

        @Override
        public final void onFailed(LXError error) {
            // Unlike the interstitial listener, this error line is logged whether or not a
            // callback exists; only the callback call is guarded.
            AdLog.info("ad_log", request.tag + ": ms " + sourceName + " load error, id = " + request.adId + ", errorCode = " + error.getErrorCode() + ", errorMsg: " + error.getErrorMessage() + ", isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(error.getErrorCode(), error.getErrorMessage());
            }
            // Failure reported under "splash" with the SDK's code.
            AdReporter.reportFailure(request, "splash", 6, error.getErrorCode());
        }
    }

    /**
     * 加载视频流广告对象
     */
    @Override
    public final void loadStream(AdRequest request, AdCallback<StreamAd> callback) {

    }

    /**
     * 加载banner广告对象
     */
    @Override
    public final void loadFullScreenVideo(AdRequest request, AdCallback<BannerAd> callback) {
        // Full-screen video is not loaded here: the attempt is logged, then the caller gets code 0
        // with the slotKey in the message, and no SDK object or failure report is created.
        AdLog.info("ad_log", request.tag + ": ms " + request.slotKey + " try, id = " + request.adId + ", isBidding: " + request.isBidding);
        if (callback != null) {
            callback.onFail(0, "not support: " + request.slotKey);
        }
    }

    /**
     * 加载激励视频广告对象
     */
    @Override
    public final void loadRewardVideo(AdRequest request, AdCallback<RewardAd> callback) {
        AdLog.info("ad_log", request.tag + ": ms " + request.slotKey + " try, id = " + request.adId + ", isBidding: " + request.isBidding);
        // Same Activity check and code-0 failure as the interstitial and splash paths.
        if (!(request.getContext() instanceof Activity)) {
            AdLog.info("ad_log", "ms " + request.slotKey + " load error, id = " + request.adId + ", errorCode = 0, errorMsg: context must be Activity, isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(0, "context must be Activity");
            }
            return;
        }
        // The wrapper goes both to the listener and, through its ad field, to the SDK object, and
        // the link is made before loadAd() starts the request.
        final RewardAdSlot rewardAd = new RewardAdSlot(6, request.sourceKey, request.tag);
        final LXReward reward = new LXReward((Activity) request.getContext(), request.adId, new RewardActionListener(rewardAd, request, callback));
        rewardAd.ad = reward;
        rewardAd.isBidding = request.isBidding;
        reward.loadAd();
    }

    /**
     * Maps reward SDK events onto the RewardAd wrapper: the load outcome goes to the callback and
     * AdReporter, while reward, completion, click, close, exposure and playback errors go to the
     * wrapper.
     */
    public static final class RewardActionListener implements LXRewardActionListener {
        public final AdRequest request;
        public final RewardAd rewardAd;
        public final AdCallback<RewardAd> callback;
        public final String sourceName;

        public RewardActionListener(RewardAd rewardAd, AdRequest request, AdCallback<RewardAd> callback) {
            this.rewardAd = rewardAd;
            this.request = request;
            this.callback = callback;
            this.sourceName = request.slotKey;
        }

        /**
         * 广告达到激励条件时调用
         */
        @Override
        public final void onRewards() {
            AdLog.info("ad_log", "ms " + sourceName + " reward, isBidding: " + request.isBidding);
            // The field is read into a local before the null check, as in every method of this
            // listener that forwards to the wrapper.
            RewardAd ad = rewardAd;
            if (ad != null) {
                ad.onReward();
            }
        }

        /**
         * 广告点击时调用
         */
        @Override
        public final void onAdClicked() {
            AdLog.info("ad_log", "ms " + sourceName + " clicked, isBidding: " + request.isBidding);
            ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
            AdBase ad = rewardAd;
            if (ad != null) {
                ad.onClick();
            }
        }

        /**
         * 广告关闭时调用
         */
        @Override
        public final void onAdClosed() {
            AdLog.info("ad_log", "ms " + sourceName + " close, isBidding: " + request.isBidding);
            RewardAd ad = rewardAd;
            if (ad != null) {
                ad.onClose();
            }
        }

        /**
         * 广告播放完毕时调用
         */
        @Override
        public final void onVideoComplete() {
            // Playback completion is forwarded on its own, separately from onRewards; nothing here
            // ties one event to the other.
            AdLog.info("ad_log", "ms " + sourceName + " complete, isBidding: " + request.isBidding);
            RewardAd ad = rewardAd;
            if (ad != null) {
                ad.onVideoComplete();
            }
        }

        /**
         * 广告加载成功时调用
         */
        @Override
        public final void onAdLoaded() {
            AdLog.info("ad_log", request.tag + ": ms " + sourceName + " suc, id = " + request.adId + ", isBidding: " + request.isBidding);
            AdReporter.reportSuccess(request, request.reportKey, request.defaultPrice);
            if (callback != null) {
                callback.onSuccess(rewardAd);
            }
        }

        /**
         * 广告曝光时调用
         */
        @Override
        public final void onAdExposed() {
            AdLog.info("ad_log", "ms " + sourceName + " show, isBidding: " + request.isBidding);
            AdBase ad = rewardAd;
            if (ad != null) {
                ad.onShow();
            }
        }

        /**
         * 广告错误时调用
         */
        @Override
        public final void onAdError(LXError error) {
            // Not a load failure: the error's code and message are not logged, neither the
            // callback nor AdReporter is involved, and only the wrapper hears of it through
            // onVideoError.
            AdLog.info("ad_log", "ms " + sourceName + " video error, isBidding: " + request.isBidding);
            RewardAd ad = rewardAd;
            if (ad != null) {
                ad.onVideoError();
            }
        }

        /**
         * 加载失败时调用
         */
        @Override
        public final void onAdFailed(LXError error) {
            // The actual load failure: logged with code and message, sent to the callback if
            // present, then reported under "reward_video".
            AdLog.info("ad_log", request.tag + ": ms " + sourceName + " load error, id = " + request.adId + ", errorCode = " + error.getErrorCode() + ", errorMsg: " + error.getErrorMessage() + ", isBidding: " + request.isBidding);
            if (callback != null) {
                callback.onFail(error.getErrorCode(), error.getErrorMessage());
            }
            AdReporter.reportFailure(request, "reward_video", 6, error.getErrorCode());
        }
    }
}
