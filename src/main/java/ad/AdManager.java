/*
 * Turns a position into one flat request list, holding every source of each of its formats in
 * config order, and tries the requests one at a time. Waterfall keeps the list and a cursor. Each
 * step makes an Attempt, arms its timeout on the main-thread handler and passes it to the loader
 * chosen by source type. The first of fill, failure or timeout settles an Attempt: a fill goes to
 * the caller, the other two advance the Waterfall, and running past the end reports no fill.
 */
package ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import ad.gdt.AdLoader;
import ad.gdt.BaiduAdLoader;
import ad.gdt.GdtAdLoader;
import ad.gdt.KuaishouAdLoader;
import ad.gdt.LxAdLoader;
import ad.gdt.StubAdLoader;
import ads.AdBase;
import adunit.AdSourceConfig;
import adunit.AdUnitConfig;
import callback.AdCallback;
import log.AdLog;
import request.AdRequest;

/**
 * Loads the ad of one position: the host config names the position's formats and each format's
 * sources in order; each source is loaded by its network's loader until one fills. A source that
 * fails, throws or stays silent past the timeout passes to the next.
 */
public final class AdManager {
    /**
     * Applies per source; a timeout fails with code -2, every other failure here with -1.
     */
    public static final long SOURCE_TIMEOUT_MILLIS = 3000L;

    public static final class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }

    /** The host app's config, registered at SDK init. */
    public adsdk.AdCallback config;
    /**
     * Bound to the main looper, so timeouts, and the next step a timeout starts, run on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Whether ads may load now: the host is registered and its ad switch is on. */
    public boolean checkBackup() {
        return config != null && config.isAdSwitchOn();
    }

    /**
     * Builds a new loader on every call; a type with no case, such as 1 or 100, gets a
     * StubAdLoader.
     */
    public static AdLoader loaderFor(int sourceType) {
        switch (sourceType) {
            case 2: return new GdtAdLoader();
            case 3: return new BaiduAdLoader();
            case 4: return new KuaishouAdLoader();
            case 6: return new LxAdLoader();
            default: return new StubAdLoader();
        }
    }

    public void load(Context context, String position, String tag, int width, AdCallback<AdBase> callback) {
        if (!checkBackup()) {
            AdLog.info("ad_log", tag + ": " + position + " not loaded, ad is off");
            callback.onFail(-1, "ad is off");
            return;
        }
        List<AdRequest> requests = new ArrayList<>();
        // A position missing from the map leaves the list empty, and the first next() then fails
        // with no fill.
        AdUnitConfig unit = config.getAdUnitConfigs().get(position);
        if (unit != null) {
            // All sources of one format come before those of the next, and each format's sources
            // keep their getAdSources order.
            for (AdUnitConfig.AdUnitTarget target : unit.targets) {
                for (AdSourceConfig source : config.getAdSources(target.format)) {
                    AdRequest request = new AdRequest(context);
                    request.slotKey = target.format;
                    request.adId = source.unitId;
                    request.slotType = source.sourceType;
                    request.tag = tag;
                    request.sourceKey = position;
                    request.width = width;
                    requests.add(request);
                }
            }
        }
        new Waterfall(requests, callback).next();
    }

    private final class Waterfall {
        final List<AdRequest> requests;
        final AdCallback<AdBase> callback;
        int index = -1;

        Waterfall(List<AdRequest> requests, AdCallback<AdBase> callback) {
            this.requests = requests;
            this.callback = callback;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void next() {
            // Each call uses up one request; a failure reported synchronously calls next() from
            // inside this call, one stack frame deeper per source.
            index++;
            if (index >= requests.size()) {
                callback.onFail(-1, "no fill");
                return;
            }
            AdRequest request = requests.get(index);
            Attempt attempt = new Attempt(this, request);
            // The loaders take a callback of their format's type; every format is an AdBase.
            AdCallback anyFormat = attempt;
            // Armed before the load starts, so a loader that reports synchronously still has a
            // timeout for finish() to cancel.
            handler.postDelayed(attempt, SOURCE_TIMEOUT_MILLIS);
            AdLoader loader = loaderFor(request.slotType);
            try {
                switch (request.slotKey) {
                    case "splash": loader.loadSplash(request, anyFormat); break;
                    case "interstitial":
                    case "full_screen_interstitial": loader.loadInterstitial(request, anyFormat); break;
                    case "reward_video": loader.loadRewardVideo(request, anyFormat); break;
                    case "feed":
                    case "small_feed": loader.loadFeed(request, anyFormat); break;
                    case "stream": loader.loadStream(request, anyFormat); break;
                    case "full_screen_video_ad": loader.loadFullScreenVideo(request, anyFormat); break;
                    default: attempt.onFail(-1, "unknown format " + request.slotKey);
                }
            } catch (RuntimeException e) {
                // A loader that reported and then threw has already settled this attempt and moved
                // the waterfall on, so the exception goes to the caller rather than being counted
                // as a second failure.
                if (attempt.done) {
                    throw e;
                }
                attempt.onFail(-1, String.valueOf(e));
            }
        }
    }

    /** One source's load: the first of its fill, failure or timeout counts. */
    private final class Attempt implements AdCallback<AdBase>, Runnable {
        final Waterfall waterfall;
        final AdRequest request;
        final int level;
        boolean done;

        Attempt(Waterfall waterfall, AdRequest request) {
            this.waterfall = waterfall;
            this.request = request;
            // This is the index in the flat list, not within one format: after two sources of the
            // first format, the second format's first source gets level 2.
            this.level = waterfall.index;
        }

        /**
         * Returns true only on the first call; it also removes the pending timeout so the timeout
         * cannot fire after a result.
         */
        private boolean finish() {
            if (done) {
                return false;
            }
            done = true;
            handler.removeCallbacks(this);
            return true;
        }

        @Override
        public void onSuccess(AdBase ad) {
            if (!finish()) {
                // A fill that arrives after the timeout or a failure is dropped; destroy clears
                // its listener.
                ad.destroy();
                return;
            }
            // The request's values replace whatever the loader set, so the ad names the source it
            // was loaded for.
            ad.sourceType = request.slotType;
            ad.adId = request.adId;
            ad.position = request.sourceKey;
            ad.level = level;
            ad.directShow = true;
            waterfall.callback.onSuccess(ad);
        }

        @Override
        public void onFail(int code, String msg) {
            if (finish()) {
                AdLog.info("ad_log", request.tag + ": " + request.slotKey + " source " + request.slotType + " failed, " + code + ": " + msg);
                waterfall.next();
            }
        }

        @Override
        public void run() {
            onFail(-2, "timeout");
        }
    }
}
