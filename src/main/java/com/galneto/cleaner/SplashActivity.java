/*
 * Runs the app's launch screen by overriding the BaseSplashActivity hooks for privacy, SDK setup,
 * ad preparation, permissions and the ad container. When VipIntentHelper.isVip is false, a splash
 * ad is requested after a delay. When it is true, a SplashLoader runs instead and starts the
 * animation. Up to two loaded ads are kept in firstSplashAd and secondSplashAd and shown only
 * while the activity is in the foreground. A skipped first ad hands over to the second. A show
 * timeout, a final skip or a load failure leads through jumpActivity to openNextActivity, which
 * routes onward and finishes. While the system wallpaper is being set, jumps are deferred through
 * needJump until the next onResume.
 */
package com.galneto.cleaner;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.clean.aqqlws.R;
import com.galneto.cleaner.business.clean.MemoryBoostActivity;
import com.galneto.cleaner.business.safe.SafeScanDetailsActivity;
import com.galneto.cleaner.business.ui.view.SplashAnimatorView;
import com.galneto.cleaner.home.MainActivity;
import com.galneto.cleaner.service.UmengInitHelperService;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.talrobex.ad.cache.AdBridgeLoader;
import com.talrobex.function.splash.BaseSplashActivity;
import com.talrobex.function.splash.SplashPrivacy;
import com.qq.e.ads.splash.SplashAD;

import activitystack.ActivityStack;

import ads.AdBase;
import ad.AdManager;
import ads.SplashAd2;

import adcallback.SplashCallback;
import callback.AdCallback;

import log.AdLog;

import splash.SplashZoomOutCenter;

import app.AppContextHolder;

import app.init.AppInitializer;

import ksad.CheckUtils;

import app.ui.action.AdStateChecker;
import app.ui.action.AppHelper;
import app.ui.action.OpenSettingsAction;
import app.ui.action.PopupActionHandler;
import app.ui.action.StartupTask;

import mainthread.MainThreadPoster;

import org.json.JSONObject;

import prefs.PrefUtils;

import remoteconfig.RemoteConfigHolder;

import servicestart.ServiceStarter;

import zoomout.GdtSplashZoomOutManager;
import zoomout.CsjSplashZoomOutManager;

import startup.AdSdkInitializer;
import startup.ChannelConfig;
import startup.ChannelTask;
import startup.LaunchInitializer;

import stats.StatisticsManager;

import sysutil.ActivityUtils;
import sysutil.SystemInfo;

import vip.VipIntentHelper;

import wallpaper.WallpaperHelper;

import zoomout.ZoomOutRunnable;
import app.ad.adapter.SplashAdHolder;

/**
 * 开屏页面
 */
public class SplashActivity extends BaseSplashActivity {

    public static final int FLAG_DEFAULT = 0;


    /**
     * Decides both whether runtime permissions are requested and which set is used.
     */
    public final AdStateChecker permissionHelper = new AdStateChecker();
    /**
     * Set when a jump was wanted but could not happen yet: either a wallpaper change was in
     * progress or the ad was skipped in the background. onResume consumes it.
     */
    public boolean needJump = false;
    /**
     * Filled by the load listener. The first fill goes here and any later fill goes to
     * secondSplashAd. Each slot is cleared in onAdShow once its ad has really shown.
     */
    public AdBase firstSplashAd;
    public AdBase secondSplashAd;
    public AdBridgeLoader adLoader;
    public ViewGroup adContainer;
    /**
     * While true, jumpActivity only records needJump. onResume resets it before checking needJump.
     */
    public boolean isSettingWallpaper = false;
    public boolean hasResumed = false;
    /**
     * Together with hasResumed, this decides in onDestroy whether checkBackup runs again.
     */
    public boolean splashAdReady = false;
    /**
     * True only between onResume and onStop. Ads are shown, and skips jump right away, only while
     * it is true.
     */
    public boolean isForeground = false;

    //是否需要消失动画
    public boolean shouldZoomOut;
    public SplashAnimatorView animatorView;
    public ConstraintLayout animatorViewGroup;
    public ImageView splashBackground;
    /**
     * Set only on the VIP path of loadSplashAdInto.
     */
    public SplashLoader splashLoader;

    // 开屏广告展示超时处理: the splash ad did not report its show in time, so the splash moves on
    // without it.
    public final Runnable timeoutRunnable = () -> {
        // Posted for 2000 ms each time an ad show starts and removed in onAdShow. If the ad does
        // not report showing in time, the splash routes on anyway.
        onAdTimeout();
        jumpActivity();
    };

    public static Intent createIntent() {
        Intent intent = new Intent(AppContextHolder.context, SplashActivity.class);
        intent.putExtra("finish_without_route", false);
        return intent;
    }


    @Override
    public final void startSplashAnimation(long minDurationMillis) {
        // The animation runs for at least 2000 ms. For example, 0 becomes 2000 and 3500 stays
        // 3500.
        long end_time = 2000;
        long duration = Math.max(minDurationMillis, end_time);
        animatorView.start(duration, new PopupActionHandler(this, 0));
    }

    @Override
    public final void inflateAdContainer(int width) {
        // A ViewStub can be inflated only once. On a repeat call the stub is no longer found and
        // the failure is swallowed, so the ad still loads into the already inflated root.
        try {
            ViewStub viewStub = findViewById(R.id.view_stub_tt_ads_wrapper);
            viewStub.inflate();
        } catch (Exception e) {
        }
        loadSplashAdInto(findViewById(R.id.rl_splash_toutiao_root));
    }

    @Override
    public final void preloadSplashAd() {
        // 预加载
        if (AppHelper.dbStore.isMainChannel() ||
                AppHelper.dbStore.isStoreChannel() || AppHelper.dbStore.isPartnerChannel()) {
            // Only main, store and partner channels warm the splash ad cache, one second after
            // this call.
            AdLog.debug("ad_cache", "preload splash");
            MainThreadPoster.postDelayed(StartupTask.SPLASH_CACHE_TASK, 1000L);
        } else {
            AdLog.debug("ad_cache", "not is ch000");
        }
    }

    /**
     * 开屏结束
     */
    public final void openNextActivity() {
        AdLog.debug("splash_page", " openNextActivity ");
        // Timeout, skip and resume can each reach this method, and the flag makes sure only the
        // first call routes.
        if (isJumping) return;
        isJumping = true;
        // When this flag is set, the splash closes without starting any next page.
        if (finishWithoutRoute) {
            finish();
            return;
        }

        try {
            // A routing failure is only logged, so the splash still finishes instead of staying
            // stuck on screen.
            navigateToHome();
        } catch (Throwable e) {
            AdLog.error("splash_page", e);
        }

        finish();
    }

    @Override
    public final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // App launch initialisation runs after the base setup and before the show event is
        // recorded.
        LaunchInitializer.init();

        StatisticsManager.getInstance().onEvent("splash_ad", "splash_show");

    }

    @Override
    public final void configPrivacy(SplashPrivacy.Config.Builder builder) {
        builder.type = 1;
        builder.iconRes = R.drawable.icon_privacy_launcher;

        builder.welcomeRes = R.string.splash_privacy_welcome;
        builder.tipRes = R.string.splash_privacy_tip;

        builder.agreeCallback = this::onPrivacyAgree;
        // Each branch yields a single default PermissionItem, so the item count does not depend on
        // the API level or the helper.
        builder.permissionItems = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new SplashPrivacy.PermissionItem[]{new SplashPrivacy.PermissionItem()}
                : permissionHelper.shouldRequestPermissions()
                ? new SplashPrivacy.PermissionItem[]{new SplashPrivacy.PermissionItem()}
                : new SplashPrivacy.PermissionItem[]{new SplashPrivacy.PermissionItem()};
        builder.settingsAction = new OpenSettingsAction(this);
    }

    @Override
    public final void checkWallpaper() {
        PrefUtils.getBoolean("is_already_set_wall_paper_key", false, null);
        // The preference makes the wallpaper flag take effect at most once. After it is stored as
        // true, later launches skip this block.
        if (!PrefUtils.getBoolean("is_already_set_wall_paper_key", false, null)) {
            WallpaperHelper instance = WallpaperHelper.Holder.INSTANCE;
            if (instance.isSettingWallpaper) {
                isSettingWallpaper = true;
                String user_wallpaper_tag = "wp_debug";
                AdLog.debug(user_wallpaper_tag, "跳转系统设置壁纸");
                PrefUtils.putBoolean("is_already_set_wall_paper_key", true, null);
            }
        }
    }

    @Override
    public final void initSdk() {
        // Only store-channel builds run the optional channel task, and only when it is enabled.
        if (AppHelper.dbStore.isStoreChannel()) {
            if (ChannelTask.isEnabled()) {
                ChannelTask.execute();
            }
        }

        String channel = SystemInfo.getChannel();
        AppInitializer.Config init = new AppInitializer.Config();
        // Initialisation options are chosen from the channel string reported by SystemInfo.
        init.channelOption = ChannelConfig.INSTANCE.forChannel(channel);
        init.apply();

        Intent intent = new Intent(AppContextHolder.context, UmengInitHelperService.class);
        ServiceStarter.start(intent);
    }

    @Override
    public final void prepareAd() {
        // Both SDK init steps run before the cache check, so checkBackup sees initialised SDKs.
        AdSdkInitializer.init(getApplication(), true);
        AdSdkInitializer.initDeferred();
        String scene_splash = "splash";
        // splashAdReady becomes true only when a cached splash ad exists and checkBackup also
        // returns true.
        if (com.talrobex.ad.cache.AdCacheManager.Holder.INSTANCE.hasCache(scene_splash)) {
            if (AdManager.Holder.INSTANCE.checkBackup()) {
                this.splashAdReady = true;
            }
        }
    }

    @Override
    public final void onDestroy() {

        AdLog.debug("splash_debug", "开屏页 onDestroy");
        super.onDestroy();
        // The loader exists only after loadSplashAd has run, so it can still be null here.
        if (this.adLoader != null) {
            this.adLoader.onDestroy();

            AdLog.debug("splash_debug", "开屏页 onDestroy  mAdData destroy  ");
        }
        // If the splash was shown but no cached ad was ready, checkBackup runs once more on the
        // way out.
        if (hasResumed && !splashAdReady) {
            AdManager.Holder.INSTANCE.checkBackup();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        hasResumed = true;
        isForeground = true;
        // A loaded ad that has not yet reported onAdShow is shown again on each resume, and the
        // first ad takes precedence.
        if (this.firstSplashAd != null) {
            showSplashAd(this.firstSplashAd, true);
        } else if (secondSplashAd != null) {
            showSplashAd(this.secondSplashAd, false);
        }
        // Cleared before needJump is read, so a jump deferred by a wallpaper change goes ahead
        // now.
        isSettingWallpaper = false;
        AdLog.debug("splash_page", "onResume, mNeedJump: " + needJump);

        if (needJump) {
            openNextActivity();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        isForeground = false;
        AdLog.debug("wp_debug", "onStop");
        String user_wallpaper_tag = "wp_debug";
        // The wallpaper flag is taken over only while the splash is still the top activity, which
        // means the user left for the system wallpaper screen.
        if (ActivityStack.getTopActivity() instanceof SplashActivity) {
            if (WallpaperHelper.Holder.INSTANCE.isSettingWallpaper) {
                isSettingWallpaper = true;
                AdLog.debug(user_wallpaper_tag, "onStop  mSetWallPapering设置为true");
            }
        }
    }

    /**
     * A null ad is ignored. Any ad is shown only when it is a SplashAd2, but the animation group
     * is hidden first in every non-null case.
     */
    public final void showSplashAd(AdBase ad, final boolean isFirst) {
        if (ad == null) {
            return;
        }
        animatorViewGroup.setVisibility(View.INVISIBLE);
        if (ad instanceof SplashAd2) {
            SplashAd2 splashAd = (SplashAd2) ad;
            splashAd.setSplashCallback(new SplashCallback() {
                @Override
                public final void onAdShow(SplashAd2 splashAd2) {
                    MainThreadPoster.removeCallbacks(timeoutRunnable);
                    // Only the first ad's show and click are reported to the loader; the second
                    // ad's events are not.
                    if (isFirst && adLoader != null) {
                        adLoader.reportShow(splashAd2);
                    }
                    if (isFirst) {
                        // Clearing the slot stops onResume from showing the same ad again.
                        firstSplashAd = null;
                    } else {
                        secondSplashAd = null;
                    }
                }

                @Override
                public final void onZoomOut(SplashAd2 splashAd, View skipView) {
                    //准备缩放
                    if (splashAd != null) {
                        // Sets the flag that navigateToHome passes on as SHOULD_ZOOM_OUT. The ad
                        // and its skip view are stored in the shared zoom-out holder.
                        shouldZoomOut = true;
                        //准备缓存
                        SplashZoomOutCenter zoomOutManager = SplashZoomOutCenter.Holder.INSTANCE;
                        SplashAdHolder zoomOutState = zoomOutManager.adHolder;
                        zoomOutState.ad = splashAd;
                        zoomOutState.anchorView = skipView;
                        View win = getWindow().getDecorView();
                        int adType = splashAd.sourceType;
                        // The ad source type decides the wrapped ad's type: 1 is cast to
                        // TTSplashAd, 2 to SplashAD and 4 to KsSplashScreenAd.
                        if (adType == 1) {
                            CsjSplashZoomOutManager ttSplashManager = CsjSplashZoomOutManager.getInstance();
                            ttSplashManager.splashAd = (TTSplashAd) splashAd.ad;
                            skipView.getLocationOnScreen(ttSplashManager.location);
                            win.getWidth();
                            win.getHeight();
                            ttSplashManager.show(AppContextHolder.context);
                        } else if (adType == 2) {
                            GdtSplashZoomOutManager splashZoomManager = GdtSplashZoomOutManager.Holder.INSTANCE;
                            splashZoomManager.splashAD = (SplashAD) splashAd.ad;
                            splashZoomManager.splashView = skipView;
                            // The skip view's screen position and size, and the window size, are
                            // recorded for the zoom-out manager.
                            skipView.getLocationOnScreen(splashZoomManager.splashLocation);
                            splashZoomManager.splashWidth = skipView.getWidth();
                            splashZoomManager.splashHeight = skipView.getHeight();
                            splashZoomManager.defaultContainerWidth = win.getWidth();
                            splashZoomManager.defaultContainerHeight = win.getHeight();
                        } else if (adType == 4) {
                            CheckUtils.ksSplashAd = (KsSplashScreenAd) splashAd.ad;
                        }
                        // 设置开屏背景图
                        ImageView background = splashBackground;
                        SplashAdHolder state = zoomOutManager.adHolder;
                        AdBase zoomAd = state.ad;
                        if (zoomAd != null) {
                            int zoomAdType = zoomAd.sourceType;
                            // Type 1 posts the background update to the anchor view so it runs on
                            // a later pass of the main thread. Type 2 uses the ad's zoom-out
                            // bitmap, but only when one exists.
                            if (zoomAdType == 1) {
                                View anchorView = state.anchorView;
                                if (anchorView != null) {
                                    anchorView.post(new ZoomOutRunnable(state, background));
                                }
                            } else if (zoomAdType == 2) {
                                Bitmap zoomOutBitmap = ((SplashAD) zoomAd.ad).getZoomOutBitmap();
                                if (zoomOutBitmap != null) {
                                    background.setImageBitmap(zoomOutBitmap);
                                }
                            }
                        }
                    }
                }

                @Override
                public final void onAdSkip() {
                    AdLog.info("splash_page", "splash skip, isFirst? " + isFirst);
                    // When the first ad is skipped and a second is loaded, the second is shown
                    // instead of leaving.
                    if (isFirst && secondSplashAd != null) {
                        AdLog.debug("splash_page", "need show second splash ad");
                        showSplashAd(secondSplashAd, false);
                        return;
                    }
                    needJump = true;
                    // In the background the jump waits: needJump is already set, so onResume
                    // performs it.
                    if (isForeground) {
                        jumpActivity();
                    }
                }

                @Override
                public final void onAdClick(SplashAd2 splashAd) {
                    if (isFirst && adLoader != null) {
                        adLoader.reportClick(splashAd);
                    }
                    if (isFirst) {
                        if (secondSplashAd != null) {
                            // Set only when the first ad is clicked while a second ad is loaded.
                            secondSplashPending = true;
                        }
                    }
                }
            });
            // The container is cleared, then the timeout is armed before show() runs.
            adContainer.removeAllViews();
            MainThreadPoster.postDelayed(timeoutRunnable, 2000L);
            // A shown ad is no longer the loader's to cache.
            if (adLoader != null && adLoader.loadedAd == splashAd) {
                adLoader.loadedAd = null;
            }
            splashAd.show(this, adContainer);
        }
    }

    @Override
    public final void jumpActivity() {
        String user_wallpaper_tag = "wp_debug";
        // While a wallpaper change is in progress, the jump is only remembered and then happens in
        // onResume.
        if (isSettingWallpaper) {
            AdLog.debug(user_wallpaper_tag, "jumpActivity mSetWallPapering   不跳转 ");
            needJump = true;
            return;
        }
        openNextActivity();
    }

    @Override
    public final void navigateToHome() {
        //记录当前启动开屏的时间
        PrefUtils.putLong("last_interstitial_splash_epoch", System.currentTimeMillis(), null);
        // VIP users, and users already routed once, get the launch intent retargeted to
        // MainActivity along with the zoom-out flag.
        if (VipIntentHelper.isVip) {
            Intent intent = getIntent().setClass(getApplicationContext(), MainActivity.class);
            intent.putExtra("SHOULD_ZOOM_OUT", shouldZoomOut);
            startActivity(intent);
        } else {
            if (PrefUtils.getBoolean("sp_splash_go_clean", false, null)) {
                Intent intent = getIntent().setClass(getApplicationContext(), MainActivity.class);
                intent.putExtra("SHOULD_ZOOM_OUT", shouldZoomOut);
                startActivity(intent);
            } else {

                //首页
                Intent mainIntent = MainActivity.createHomeTabIntent();
                Intent nextPageIntent;
                JSONObject config = RemoteConfigHolder.INSTANCE.config;
                // A missing remote config, or a missing switch, counts as 1, so the security scan
                // page is the default.
                if (config == null || config.optInt("safe_function_switch", 1) == 1) {
                    //安全检测
                    nextPageIntent = new Intent(this, SafeScanDetailsActivity.class);
                    nextPageIntent.putExtra("extra_from_splash", true);
                } else {
                    nextPageIntent = new Intent(AppContextHolder.context, MemoryBoostActivity.class)
                            .putExtra("extra_clean_guide", true);
                }
                //同时在栈中设置多个页面
                startActivities(new Intent[]{mainIntent, nextPageIntent});
                // Marks the first-run route as done, so later launches go straight to
                // MainActivity.
                PrefUtils.putBoolean("sp_splash_go_clean", true, null);
            }
        }
    }

    @Override
    public final void setContentView(int viewLayoutResID) {
        super.setContentView(viewLayoutResID);
        // The base bottom layout is hidden, and view_splash is inserted at index 0 so it sits
        // beneath the frame's other children.
        findViewById(R.id.fl_splash_bottom_layout).setVisibility(View.GONE);
        ViewGroup splash_content_container = (FrameLayout) findViewById(R.id.frame);
        View splashContentView = LayoutInflater.from(this).inflate(R.layout.view_splash, splash_content_container, false);
        splash_content_container.addView(splashContentView, 0);
        splashBackground = findViewById(R.id.splash_bg);
        // Resource id 0 removes any background from the image view.
        splashBackground.setBackgroundResource(FLAG_DEFAULT);
        animatorView = findViewById(R.id.splash_animator_view);
        animatorViewGroup = findViewById(R.id.animator_view_group);

    }

    @Override
    public final String[] getRequiredPermissions() {
        // On Android 10 and up, phone state is not requested. When the helper says no, the result
        // is an empty array rather than null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (permissionHelper.shouldRequestPermissions()) {
                return new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                };
            }
        } else if (permissionHelper.shouldRequestPermissions()) {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
            };
        }
        return new String[]{};
    }

    @Override
    public final boolean interceptIfMainRunning() {
        // When MainActivity exists and is paused, the splash closes instead of routing a second
        // time, unless the route is to be skipped anyway.
        if (!finishWithoutRoute && MainActivity.isPaused) {
            if (ActivityUtils.isActivityAlive(SplashActivity.this, MainActivity.class)) {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void loadSplashAdInto(ViewGroup adContainer) {
        if (!VipIntentHelper.isVip) {
            // Non-VIP users get the ad load two seconds later. VIP users skip ads, and the
            // loader's ready callback starts the animation with its 2000 ms minimum.
            MainThreadPoster.postDelayed(() -> loadSplashAd(adContainer), 2000L);
        } else {
            SplashLoader loader;
            splashLoader = loader = new SplashLoader(new SplashLoader.Listener() {
                @Override
                public void onSplashReady() {
                    startSplashAnimation(0);
                }
            });
            loader.load();
        }

    }

    // The splash ad is loaded into the splash's container (a cached one first); a fill is shown at
    // once while the splash is in front, else at its next resume. No fill ends the splash with its
    // animation.
    private void loadSplashAd(ViewGroup container) {
        // The load is posted with a delay, so the splash may already be finishing or routing by
        // the time it runs.
        if (isFinishing() || isJumping) {
            return;
        }
        adContainer = container;
        AdBridgeLoader.Builder builder = new AdBridgeLoader.Builder();
        builder.context = this;
        builder.lifecycleOwner = this;
        // autoLoad is off, so nothing is requested until load() is called explicitly.
        builder.autoLoad = false;
        builder.useCache = true;
        builder.container = adContainer;
        builder.posId = "app_start_splash";
        builder.source = "splash";
        builder.loadListener = new AdCallback<AdBase>() {
            @Override
            public void onSuccess(AdBase ad) {
                // Only firstSplashAd is passed on for showing. For example, once the first ad has
                // shown and been cleared, a later fill lands in the second slot and the call
                // returns on null.
                if (firstSplashAd == null) {
                    firstSplashAd = ad;
                } else {
                    secondSplashAd = ad;
                }
                if (isForeground) {
                    showSplashAd(firstSplashAd, true);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // With no fill, the animation runs for its 2000 ms and then ends the splash.
                onAdLoadFailed();
            }
        };
        adLoader = builder.build();
        adLoader.load();
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public final void onPermissionGranted() {}

    @Override
    public final void onPermissionDenied() {}

    @Override
    public final void onAdLoadFailed() {
        long end_time = 2000;
        startSplashAnimation(end_time);
    }

    @Override
    public final void onAdLoadStart() {}

    @Override
    public final void onPrivacyShow() {}

    @Override
    public final void onPrivacyAgree() {}

    /**
     * This does nothing here, but the timeout runnable still calls jumpActivity right after it.
     */
    @Override
    public final void onAdTimeout() {}


}
