/*
 * Hosts the app's main tab screen: it builds the list of tab fragments from remote config and
 * feature flags, binds them to a ViewPager, and keeps the pager in step with a bottom RadioGroup.
 * Checking a radio button drives onCheckedChanged, which may show a tab-switch interstitial
 * through the shared TabSwitchAdManager and then pages to the matching fragment. onSafeCreate also
 * registers broadcast receivers, shows VIP and upgrade prompts, uploads a pending crash report,
 * loads a floating ad and can run a splash zoom-out animation; onDestroy undoes the registrations.
 * Back presses go through a throttled exit dialog, then a quit ad, then a double-press-to-exit
 * rule.
 */
package com.galneto.cleaner.home;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.ui.TabAdInteractionListener;
import com.galneto.cleaner.business.ui.TabSwitchAdManager;
import com.galneto.cleaner.business.vip.VipPayFailReceiver;
import com.galneto.cleaner.business.vip.ui.activity.VipNoActivationActivity;
import com.galneto.cleaner.data.user.UserBean;
import com.galneto.cleaner.data.user.UserRepository;
import com.galneto.cleaner.home.fragment.CleanFragment;
import com.galneto.cleaner.home.fragment.FloatAdView;
import com.galneto.cleaner.home.fragment.HomeFragment;
import com.galneto.cleaner.home.fragment.SettingsFragment;
import com.galneto.cleaner.home.fragment.ToolBoxFragment;
import com.galneto.cleaner.home.news.NewsFragment;
import com.talrobex.ad.cache.AdBridgeLoader;
import com.talrobex.framework.base.BaseFrameActivity;
import com.talrobex.function.upgrade.view.UpgradeDialog;
import com.qq.e.ads.splash.SplashAD;

import app.crash.CrashHandler;
import app.crash.CrashLogUploader;

import app.ad.adapter.GdtSplashAdapter;
import app.ad.adapter.SplashAdHolder;

import app.ui.action.AppHelper;
import app.ui.action.IndexedCallback;

import ads.AdBase;
import ads.InterstitialAd;
import ads.BannerAd;

import app.AppContextHolder;
import base.FileUtils;

import callback.ImageCallbackAdapter;

import common.CommonUtils;

import config.FloatAdConfig;
import remoteconfig.RemoteConfigHolder;

import feature.FeatureConfig;

import floatad.FloatAdImageListener;

import guide.GuideLauncher;

import homeui.ExitDialog;
import homeui.QuitAdListener;
import homeui.QuitVideoAdListener;
import homeui.RewardDialogListener;
import homeui.ServiceClickListener;
import homeui.TabPageChangeListener;

import image.ImageLoader;

import install.InstallManager;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import log.AdLog;

import net.NetRequest;

import org.json.JSONObject;

import prefs.PrefUtils;

import preload.PreloadManager;

import quitad.QuitAdHelper;

import record.EntryTimeRecorder;

import reward.RewardCallback;
import reward.RewardDialog;
import reward.RewardListener;
import reward.RewardState;

import splash.SplashZoomOutCenter;

import activitystack.ActivityStack;

import startup.CountdownState;
import startup.StartupInitializer;

import stats.StatisticsManager;

import tabad.TabAdLoadListener;
import tabad.TabAdShowListener;

import task.TaskExecutor;

import toast.ToastUtils;

import update.UpgradeChecker;

import upgrade.UpgradeInfo;

import utils.RandomUtils;
import statusbar.StatusBarHelper;

import vip.VipController;
import vip.VipManager;

import vipdialog.VipGuideDialog;

import zoomout.CsjSplashZoomOutManager;
import zoomout.GdtSplashZoomOutManager;
import zoomout.ZoomOutAnimatorListener;
import zoomout.ZoomOutView;

/**
 * 首页
 */
public class MainActivity extends BaseFrameActivity implements RadioGroup.OnCheckedChangeListener, RewardListener,
        TabSwitchAdManager.Callback {

    /**
     * Static flag set to true in onPause and to false in onDestroy, so other code can read it
     * without a reference to this activity.
     */
    public static boolean isPaused;

    /**
     * Builds an explicit intent from the shared application context, so it can be called without
     * an Activity at hand; with no extras, selectTabFromIntent leaves the current tab alone.
     */
    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, MainActivity.class);
    }

    /**
     * 构造切换到默认tab的Intent
     *
     * @return
     */
    public static Intent createHomeTabIntent() {
        // selectTabFromIntent reads this extra both in onSafeCreate and in onNewIntent, so the
        // home tab is selected whether the activity is new or already running.
        Intent intent = createIntent();
        intent.putExtra("cur_tab_tag", TAG_HOME);
        return intent;
    }

    //底部tab布局
    public RadioGroup bottomMenu;
    /**
     * Holds one page per entry of tabs, in the same order.
     */
    public ViewPager viewPager;
    /**
     * The window's content view; onCheckedChanged sets its top padding per tab, either the status
     * bar height or zero.
     */
    public View contentView;

    //底部tab标签
    public static final List<String> tabTags;
    /**
     * Tag of the tab whose radio button was last checked, written only by onCheckedChanged.
     */
    public String currentTab;
    public static final String TAG_HOME = "tab_home";
    public static final String TAG_NEWS = "tab_news";
    public static final String TAG_WEATHER = "tab_weather";
    public static final String TAG_TOOL_BOX = "tab_tool_box";
    public static final String TAG_SETTINGS = "tab_setting";
    static {
        // This list is only the whitelist of tags that selectTabFromIntent accepts; the real pager
        // order comes from the tabs list built in onSafeCreate.
        tabTags = Arrays.asList(TAG_HOME, TAG_WEATHER, TAG_NEWS, TAG_TOOL_BOX, TAG_SETTINGS);
    }
    /**
     * Time of the back press that last showed the quit hint; a second press less than 2000 ms
     * later exits the app.
     */
    public long lastBackPressTime;
    /**
     * Incremented once for each call to showQuitAd.
     */
    public int adShowCount;
    /**
     * Created on the first back press that qualifies for an exit dialog and reused after that;
     * onNewIntent dismisses it if it is showing.
     */
    public ExitDialog exitDialog;
    /**
     * Created in onSafeCreate with its ad set to null; onBackPressed reads that ad to choose the
     * quit path.
     */
    public QuitAdHelper adHelper;
    /**
     * Copied from adHelper.ad on each back press that reaches the quit path, and destroyed in
     * onDestroy.
     */
    public AdBase pendingQuitAd;

    /**
     * Stays hidden until onResume finds that its image is loaded and display is enabled.
     */
    public FloatAdView floatAdView;

    /**
     * Set when the splash zoom-out branch runs in onSafeCreate, and removed from its parent and
     * cleared in onPause.
     */
    public ZoomOutView zoomOutView;
    /**
     * Process-wide singleton; this activity becomes its callback in onSafeCreate and releases it
     * in onDestroy.
     */
    public TabSwitchAdManager tabSwitchAdManager;

    /**
     * 切换到指定tab
     *
     * @param tabTag
     */
    public final void scrollToTab(String tabTag) {
        // Linear search over tabs by tag. A tag with no entry, such as news when that tab is
        // switched off, leaves the page unchanged. Paging happens without smooth scroll.
        for (int i = 0; i < tabs.size(); i++) {
            if (TextUtils.equals(tabTag, tabs.get(i).tag)) {
                viewPager.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * fragment配置
     */
    public static final class TabEntry {
        /**
         * Pairs a tab tag with its fragment; the entry's index in tabs is its pager position.
         */
        public final String tag;
        public final Fragment fragment;

        public TabEntry(String tag, Fragment fragment) {
            this.tag = tag;
            this.fragment = fragment;
        }
    }

    /**
     * Pager order is home, then news if enabled, then the tool box if not hidden, then settings;
     * for example, with news off and the tool box shown, the positions are home 0, tool box 1 and
     * settings 2.
     */
    public final ArrayList<TabEntry> tabs = new ArrayList<>(5);
    /**
     * Set in onResume and cleared in onPause; ActionReceiver uses it to decide whether the upgrade
     * dialog can be shown at once.
     */
    public boolean resumed = false;
    /**
     * Set when the download broadcast arrives while the activity is not resumed, so that onResume
     * shows the upgrade dialog later and then clears the flag.
     */
    public boolean pendingDownloadDialog = false;

    /**
     * Builds the screen in a fixed order: layout, tabs and listeners first, then the prompts,
     * receivers and ads that rely on them. Each receiver registered here is unregistered in
     * onDestroy.
     */
    @Override
    public final void onSafeCreate(@Nullable Bundle savedInstanceState) {
        super.onSafeCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_main);

        StartupInitializer.init();

        tabSwitchAdManager = TabSwitchAdManager.Holder.INSTANCE;
        // As a lifecycle observer the manager follows this activity's lifecycle, and the callback
        // lets it call back here; onDestroy undoes both so the singleton does not hold a destroyed
        // activity.
        getLifecycle().addObserver(tabSwitchAdManager);
        tabSwitchAdManager.callback = this;
        StatusBarHelper.transparent(this);

        contentView = findViewById(android.R.id.content);
        viewPager = findViewById(R.id.tab_view_pager);
        // init bottom tab
        bottomMenu = findViewById(R.id.rg_home_bottom_menu);
        // The weather button is removed from the group and no weather fragment is ever added, so
        // that tab cannot be checked or paged to.
        final RadioButton weatherButton = findViewById(R.id.rb_home_bottom_weather);
        bottomMenu.removeView(weatherButton);
        // The listener is set before checkTabButton(TAG_HOME) below, so the initial check runs
        // onCheckedChanged, which sets currentTab, the padding and the tab-switch ad logic.
        bottomMenu.setOnCheckedChangeListener(this);

        // init fragment
        tabs.add(new TabEntry(TAG_HOME, new HomeFragment()));

        RemoteConfigHolder remoteConfig = RemoteConfigHolder.INSTANCE;
        JSONObject config = remoteConfig.config;
        // A missing config or a missing key counts as 0, so the news tab is off unless the value
        // is exactly 1.
        boolean newsSwitchOn = config != null && config.optInt("news_tab_switch", 0) == 1;
        if (newsSwitchOn) {
            tabs.add(new TabEntry(TAG_NEWS, new NewsFragment()));
        } else {
            RadioButton newsButton = findViewById(R.id.rb_news_bottom_menu);
            // The news button is removed outright, so checkTabButton(TAG_NEWS) later finds no view
            // and does nothing.
            bottomMenu.removeView(newsButton);
        }
        if (FeatureConfig.isToolBoxHidden()) {
            // Unlike news, the tool box button is only set GONE and stays in the group, while its
            // fragment is left out of tabs.
            findViewById(R.id.rb_tool_box_bottom_menu).setVisibility(View.GONE);
        } else {
            tabs.add(new TabEntry(TAG_TOOL_BOX, new ToolBoxFragment()));
        }
        tabs.add(new TabEntry(TAG_SETTINGS, new SettingsFragment()));
        // The adapter reads tabs lazily through getCount and getItem, so every entry must be added
        // before setAdapter.
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // With at most four tabs, a limit of 4 keeps every page's fragment alive; only the visible
        // one is resumed because of the adapter's behavior flag.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(tabAdapter);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        // Because the listener is already set, checking the home button runs onCheckedChanged
        // right away.
        checkTabButton(TAG_HOME);
        View serviceView = findViewById(R.id.home_kefu);
        VipManager vipManager = VipManager.INSTANCE;
        // The customer service icon is wired only when VIP is enabled; otherwise it is hidden, and
        // the wiggle below skips it.
        boolean vipEnabled = VipManager.vipEnabled;
        if (vipEnabled) {
            serviceView.setOnClickListener(new ServiceClickListener(this));
        } else {
            serviceView.setVisibility(View.GONE);
        }

        // The service icon wiggles once to catch the eye.
        serviceView.post(() -> {
            if (serviceView.getVisibility() == View.VISIBLE) {
                ObjectAnimator.ofFloat(serviceView, View.ROTATION, 0f, -15f, 15f, -15f, 0f).setDuration(800L).start();
            }
        });
        // 注册显示更新dialog广播
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("com.talrobex.cooling.downloaded");
        // The action string is built from the application context's toString(); ActionReceiver
        // rebuilds it with the same expression, so the two must stay identical.
        actionFilter.addAction(AppContextHolder.context + "open_charge_pop_activity_action");
        String actionString = null;
        if (!TextUtils.isEmpty(actionString)) {
            actionFilter.addAction(actionString);
        }
        // Registered on the activity, so it must be unregistered in onDestroy to avoid leaking the
        // receiver.
        registerReceiver(actionReceiver, actionFilter);
        // 检测跳转tab
        selectTabFromIntent();
        // When VIP is enabled and the user is not VIP, a "vip_guide" value of true opens the full
        // VIP page here, while false leads to the dialog below. So at most one of the two is
        // shown, and the dialog is also skipped for users whose getDiscount() is true.
        if (vipEnabled && !vipManager.isVip()) {
            JSONObject guideConfig = remoteConfig.config;
            if (guideConfig != null && guideConfig.optBoolean("vip_guide", false)) {
                vipManager.getController();
                startActivity(new Intent(this, VipNoActivationActivity.class));
            }
        }
        UserRepository userRepository = UserRepository.Holder.INSTANCE;
        UserBean user = (UserBean) userRepository.userLiveData.getValue();
        if (!(user != null && user.getDiscount())) {
            JSONObject guideConfig = remoteConfig.config;
            boolean open = guideConfig != null && guideConfig.optBoolean("vip_guide", false);
            if (!open && vipEnabled && !vipManager.isVip()) {
                vipManager.getController();
                new VipGuideDialog(this).show();
            }
        }

        UpgradeInfo upgradeInfo = UpgradeChecker.getUpgradeInfo();
        // The dialog shows only if upgrades are enabled, the version code differs from the one
        // stored under "share_igorn_code", a newer version exists and showDialog is set. The
        // static UpgradeDialog.instance is reused when present.
        if (upgradeInfo.enabled && !PrefUtils.getString("share_igorn_code", "", null).equals(upgradeInfo.versionCode)
                && upgradeInfo.hasNewVersion() && upgradeInfo.showDialog) {
            if (UpgradeDialog.instance == null) {
                UpgradeDialog.instance = new UpgradeDialog(this, upgradeInfo);
            }
            UpgradeDialog.instance.show();
        }
        // 退出广告
        adHelper = new QuitAdHelper();
        // With the ad null, onBackPressed skips both quit-ad branches and uses the double-press
        // rule whenever no exit dialog qualifies.
        adHelper.ad = null;
        AdLog.debug("GeneralAdManager", "exit_main_page_key 配置为空,不拉取广告");

        // crash日志
        File crashFile = new File(CrashHandler.getCrashDir(), "crash_report");
        // A report is uploaded only if it is non-empty and differs from the text saved in
        // "crash_reported"; otherwise the report file is deleted so it is not checked again on the
        // next start.
        final String crashLog = FileUtils.readText(crashFile);
        final String savedCrashLog = FileUtils.readText(new File(CrashHandler.getCrashDir(), "crash_reported"));
        if (TextUtils.isEmpty(crashLog) || TextUtils.equals(crashLog, savedCrashLog)) {
            // 如果已经上传了，不再继续上传
            FileUtils.delete(crashFile);
        } else {
            // Upload runs on the task executor, off the main thread.
            TaskExecutor.execute(new CrashLogUploader(crashLog));
        }

        // Only a logged-in user's data is refreshed; the refresh call is static.
        if (userRepository.isLoggedIn()) {
            UserRepository.refreshUser();
        }

        PreloadManager.Holder.INSTANCE.start();

        InstallManager installManager = InstallManager.Holder.INSTANCE;
        // Both install receivers are registered on the application context rather than this
        // activity, and onDestroy unregisters them from that same context.
        AppContextHolder.context.registerReceiver(installManager.alarmReceiver,
                new IntentFilter("install_alarm_action_code"));
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        packageFilter.addDataScheme("package");
        AppContextHolder.context.registerReceiver(installManager.packageReceiver, packageFilter);
        // Runs after the package receivers are registered, so package add or remove events that
        // follow this check are also seen.
        installManager.checkPendingInstall();

        floatAdView = findViewById(R.id.home_float_ad);
        final FloatAdConfig.Item floatItem = FloatAdConfig.INSTANCE.item;
        // The floating ad is loaded only when the config item has both an image URL and a link
        // URL; showing it is left to onResume once imageLoaded and showEnabled are true.
        if (floatItem != null && !TextUtils.isEmpty(floatItem.imageUrl) && !TextUtils.isEmpty(floatItem.linkUrl)) {
            // 加载悬浮广告图片
            FloatAdView adView = floatAdView;
            adView.config = floatItem;
            adView.titleView.setText(floatItem.title);
            Context context = adView.getContext();
            ImageLoader.Builder imageBuilder = new ImageLoader.Builder(context);
            imageBuilder.loadType = 1;
            imageBuilder.url = floatItem.imageUrl;
            FloatAdImageListener imageListener = new FloatAdImageListener(adView);
            ImageView imageView = adView.imageView;
            imageBuilder.listener = new ImageCallbackAdapter(imageListener);
            // The listener wraps a FloatAdImageListener tied to this view, and callbackEnabled
            // lets it receive the load result.
            imageBuilder.callbackEnabled = true;
            imageBuilder.target = imageView;
            ImageLoader.load(new ImageLoader(imageBuilder));
        }
        // The guide is launched only when the app's channel string equals "ruirui".
        if ("ruirui".equals(AppHelper.appInfo.channel)) {
            GuideLauncher.launch(this);
        }

        // 开屏广告返回动画
        Intent intent = getIntent();
        // The zoom-out animation runs only when the launching intent carries SHOULD_ZOOM_OUT as
        // true.
        if (intent.getBooleanExtra("SHOULD_ZOOM_OUT", false)) {
            final SplashZoomOutCenter zoomOutCenter = SplashZoomOutCenter.Holder.INSTANCE;
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            ViewGroup animationContainer = findViewById(android.R.id.content);
            ZoomOutView zoomOut = null;
            AdBase adWrapper = zoomOutCenter.adHolder.ad;
            if (adWrapper != null) {
                // sourceType 1 only clears the Csj manager's splash ad; 2 runs the animation
                // below; any other value leaves zoomOut null.
                int source = adWrapper.sourceType;
                if (source == 1) {
                    CsjSplashZoomOutManager ttZoomOut = CsjSplashZoomOutManager.getInstance();
                    ttZoomOut.splashAd = null;
                } else if (source == 2) {
                    GdtSplashZoomOutManager gdtZoomOut = GdtSplashZoomOutManager.Holder.INSTANCE;
                    SplashAD splashAD = gdtZoomOut.splashAD;
                    final GdtSplashAdapter adapter = new GdtSplashAdapter(splashAD);

                    Log.d("GDTSplashZoomOutManager", "zoomOut startZoomOut activity");
                    if (animationContainer == null || decorView == null) {
                        Log.d("GDTSplashZoomOutManager", "zoomOut animationContainer or zoomOutContainer is null");
                    } else {
                        if (gdtZoomOut.splashAD == null || gdtZoomOut.splashView == null) {
                            Log.d("GDTSplashZoomOutManager", "zoomOut splashAD or splashView is null");
                        } else {
                            // 拾取真实父容器，用于执行动画
                            final int[] surfaceViewLoc = new int[2];
                            decorView.getLocationOnScreen(surfaceViewLoc);
                            // This converts the splash's screen position into coordinates relative
                            // to the decor view; for example, a splash at screen (0, 80) with the
                            // decor at (0, 0) gives (0, 80).
                            final int initialX = gdtZoomOut.splashLocation[0] - surfaceViewLoc[0];
                            final int initialY = gdtZoomOut.splashLocation[1] - surfaceViewLoc[1];

                            // The splash view is moved into the decor view at its saved size and
                            // position, so it first appears exactly where the splash screen left
                            // it.
                            CommonUtils.removeFromParent(gdtZoomOut.splashView);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(gdtZoomOut.splashWidth, gdtZoomOut.splashHeight);
                            decorView.addView(gdtZoomOut.splashView, layoutParams);
                            gdtZoomOut.splashView.setX(initialX);
                            gdtZoomOut.splashView.setY(initialY);

                            // 解除引用，SplashAD有可能变成空对象
                            View splashView = gdtZoomOut.splashView;
                            // Clearing the manager's fields drops its references, so only the
                            // local splashView and the animation listener keep the view.
                            gdtZoomOut.splashAD = null;
                            gdtZoomOut.splashView = null;

                            // 执行返回动画
                            if (splashView != null) {
                                Context context = animationContainer.getContext();

                                // 获取开屏位置
                                final int[] splashViewLoc = new int[2];
                                splashView.getLocationOnScreen(splashViewLoc);
                                final int splashWidth = splashView.getWidth();
                                final int splashHeight = splashView.getHeight();

                                // 获取容器宽高
                                int animationContainerWidth = decorView.getWidth();
                                int animationContainerHeight = decorView.getHeight();
                                // A width or height of 0 means the decor view is not yet laid out,
                                // so the manager's default container size is used instead.
                                if (animationContainerWidth == 0) {
                                    animationContainerWidth = gdtZoomOut.defaultContainerWidth;
                                }
                                if (animationContainerHeight == 0) {
                                    animationContainerHeight = gdtZoomOut.defaultContainerHeight;
                                }

                                // 计算缩放比例
                                float animationScaleX = (float) gdtZoomOut.zoomOutWidth / splashWidth;
                                float animationScaleY = (float) gdtZoomOut.zoomOutHeight / splashHeight;

                                // 计算其实偏移位置
                                float animationDistX = 0;
                                float animationDistY = 0;
                                // Position 0 puts the small view at the left margin; any other
                                // value right-aligns it. For example, 1080 − 24 − 300 = 756. Y is
                                // always bottom-aligned: 2340 − 200 − 540 = 1600.
                                if (gdtZoomOut.zoomOutPosition == 0) {
                                    animationDistX = gdtZoomOut.zoomOutMargin;
                                } else {
                                    animationDistX = animationContainerWidth - gdtZoomOut.zoomOutMargin - gdtZoomOut.zoomOutWidth;
                                }
                                animationDistY = animationContainerHeight - gdtZoomOut.zoomOutBottomMargin - gdtZoomOut.zoomOutHeight;

                                Log.d("GDTSplashZoomOutManager", "zoomOut animationContainerWidth:" + animationContainerWidth + " animationContainerHeight:" + animationContainerHeight);
                                Log.d("GDTSplashZoomOutManager",
                                        "zoomOut splashScreenX:" + splashViewLoc[0] + " splashScreenY:" + splashViewLoc[1]);
                                Log.d("GDTSplashZoomOutManager", "zoomOut splashWidth:" + splashWidth + " splashHeight:" + splashHeight);
                                Log.d("GDTSplashZoomOutManager", "zoomOut width:" + gdtZoomOut.zoomOutWidth + " height:" + gdtZoomOut.zoomOutHeight);
                                Log.d("GDTSplashZoomOutManager", "zoomOut animationDistX:" + animationDistX + " animationDistY:" + animationDistY);

                                // The view is attached again, this time with its measured width
                                // and height as layout params, before animating.
                                CommonUtils.removeFromParent(splashView);
                                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(splashWidth, splashHeight);
                                decorView.addView(splashView, lp);
                                zoomOut = new ZoomOutView(context, gdtZoomOut.zoomOutMargin);

                                // A top-left pivot makes the scale shrink toward that corner, so
                                // the x and y targets are the final top-left corner of the small
                                // view.
                                splashView.setPivotX(0F);
                                splashView.setPivotY(0F);
                                splashView
                                        .animate()
                                        .scaleX(animationScaleX)
                                        .scaleY(animationScaleY)
                                        .x(animationDistX)
                                        .y(animationDistY)
                                        .setInterpolator(new OvershootInterpolator(0))
                                        .setDuration(gdtZoomOut.zoomOutDuration)
                                        .setListener(new ZoomOutAnimatorListener(gdtZoomOut, adapter, splashView,
                                                animationContainer, animationDistX, splashViewLoc, animationDistY, zoomOut));
                            }
                        }
                    }
                }
            }
            // Assigned even when null; onPause removes any view stored here.
            zoomOutView = zoomOut;
        }

        VipController vipController = vipManager.getController();
        VipPayFailReceiver payFailReceiver = new VipPayFailReceiver();
        // The controller keeps the receiver so onDestroy can find it and unregister it; the
        // receiver keeps this activity for its own callbacks.
        vipController.payFailReceiver = payFailReceiver;
        payFailReceiver.activity = this;
        IntentFilter payFilter = new IntentFilter();
        payFilter.addAction("com.galneto.cleaner.business.vip.pay1");
        payFilter.addAction("com.galneto.cleaner.business.vip.pay0");
        registerReceiver(payFailReceiver, payFilter);
        // Starts the repeating five-minute countdown; onDestroy cancels it.
        idleTimer.start();
        Log.d("MainHost", "onSafeCreate: create");
    }

    /**
     * 选择指定的tab
     */
    public final void selectTabFromIntent() {
        Intent intent = getIntent();
        // Only non-empty tags in tabTags are acted on; a tag whose button is missing, such as news
        // when switched off, is silently ignored by checkTabButton.
        String tabToSelect = intent.getStringExtra("cur_tab_tag");
        if (!TextUtils.isEmpty(tabToSelect) && tabTags.contains(tabToSelect)) {
            if (TAG_WEATHER.equals(tabToSelect)) {
                String cityCode = intent.getStringExtra("");
                if (!TextUtils.isEmpty(cityCode)) {
                }
            }

            checkTabButton(tabToSelect);
        }
    }

    public final void finishAllActivities() {
        // Each entry holds a weak reference, so an activity that has already been collected is
        // skipped. Every entry is removed, which leaves the stack empty.
        Iterator iterator = ActivityStack.getInstance().activities.iterator();
        while (iterator.hasNext()) {
            Reference reference = (WeakReference) iterator.next();
            if (reference != null) {
                //关闭所有Activity
                try {
                    if (reference.get() != null) {
                        ((Activity) reference.get()).finish();
                    }
                } catch (Exception e) {
                }
            }
            iterator.remove();
        }
        finish();
        // Clearing the static dialog drops its reference to this finishing activity, so the next
        // upgrade check builds a fresh dialog.
        UpgradeDialog.instance = null;
    }

    public final void showRewardDialog(boolean success, RewardCallback rewardInfo) {
        // Nothing is shown once the activity is finishing or destroyed, or when success is false.
        if (!isFinishing() && !activityDestroyed) {
            if (success) {
                final int rewardType = rewardInfo.type;
                final int changeCount = rewardInfo.amount;
                final double changeMoney = rewardInfo.money;
                if (!activityDestroyed) {
                    RewardDialogListener rewardListener = new RewardDialogListener(this);
                    RewardDialog rewardDialog = null;
                    // Type 2 with a positive amount shows the count at 35 sp followed by the money
                    // amount at 24 dip, and cannot be dismissed by back or outside touch. Type 3
                    // shows a default dialog. Any other type shows nothing.
                    if (rewardType == 2 && changeCount > 0) {
                        rewardDialog = new RewardDialog(MainActivity.this, rewardType, rewardListener);
                        rewardDialog.setCancelable(false);
                        rewardDialog.setCanceledOnTouchOutside(false);
                        rewardDialog.amountView.setText(rewardDialog.getContext().getString(R.string.reward_new_dialog_change_amount, changeCount));
                        rewardDialog.amountView.setTextSize(35f);

                        String extraText = rewardDialog.getContext().getString(R.string.reward_new_dialog_change_amount_money, changeMoney);
                        SpannableStringBuilder builder = new SpannableStringBuilder(extraText);
                        AbsoluteSizeSpan textSize24Dip = new AbsoluteSizeSpan(24, true);
                        // The span covers the whole appended money text and does not spread to
                        // text typed after it.
                        builder.setSpan(textSize24Dip, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        rewardDialog.amountView.append(builder);
                    } else if (rewardType == 3) {
                        rewardDialog = new RewardDialog(MainActivity.this, rewardType, rewardListener);
                    }
                    if (rewardDialog != null) rewardDialog.show();
                }
            }
        }
    }

    public final void checkTabButton(String tag) {
        // Buttons are found by their view tag, so each radio button's tag must equal its tab tag.
        // A removed button yields null, and setChecked on a found button fires onCheckedChanged.
        RadioButton button = bottomMenu.findViewWithTag(tag);
        if (button != null) {
            button.setChecked(true);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code 1366 or result code 5555 triggers this, and only until the
        // "is_check_new_user" flag is set.
        if ((requestCode == 1366 || resultCode == 5555) && !PrefUtils.getBoolean("is_check_new_user", false, null)) {
            UserRepository userRepository = UserRepository.Holder.INSTANCE;
            if (userRepository.isLoggedIn()) {
                //  登录成功
                if (!PrefUtils.getBoolean("is_check_new_user", false, null)) {
                    // The activity is passed to RewardCallback as its RewardListener. The flag is
                    // written right after the request is sent, not after it succeeds, so the
                    // request is made at most once.
                    NetRequest.request("newUserHongbao", CommonUtils.requestConfig, new RewardCallback(userRepository.getId(), this));
                    PrefUtils.putBoolean("is_check_new_user", true, null);
                }
            } else {
                // 登录失败
                Context context = AppContextHolder.context;
                // A login that returns without a logged-in user only shows a long toast; the flag
                // stays unset, so a later login can still trigger the request.
                ToastUtils.show(context, context.getString(R.string.login_failed), Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (TAG_WEATHER.equals(currentTab)) {

        }
        final String key = "exit_log";
        AdLog.debug(key, "检查退出弹窗");
        final long currentTime = System.currentTimeMillis();
        // The absolute difference also handles a clock set backwards. Within 120000 ms of the
        // stored time, the dialog step is skipped and the press goes on to the quit-ad or
        // double-press path.
        long timeDelta = Math.abs(currentTime - PrefUtils.getLong("last_exit_dialog_show_time", 0L, "app"));
        if (timeDelta < 120000L) {
            //两分钟内，不重复弹出
            AdLog.debug(key, "两分钟内，不重复弹出");
        } else {

            int id = -1;
            // The minimum time since each feature was last opened is two minutes on the "ruirui"
            // channel and ten minutes on any other.
            long showInterval = "ruirui".equals(AppHelper.appInfo.channel) ? 120000L : 600000L;
            // Checked in fixed priority order: clean, boost, cooling (only when the tool box is
            // shown), WeChat clean, then push clean; the first feature idle long enough wins. For
            // example, if clean was last opened 11 minutes ago with a 10-minute interval, id
            // becomes 1.
            if (Math.abs(currentTime - EntryTimeRecorder.getTime("last_clean_entry_time")) >= showInterval) {
                AdLog.debug(key, "清理弹窗满足时间");
                id = 1;
            } else if (Math.abs(currentTime - EntryTimeRecorder.getTime("last_boost_entry_time")) >= showInterval) {
                AdLog.debug(key, "加速弹窗满足时间");
                id = 2;
            } else if (Math.abs(currentTime - EntryTimeRecorder.getTime("last_cooling_entry_time")) >= showInterval && !FeatureConfig.isToolBoxHidden()) {
                AdLog.debug(key, "降温弹窗满足时间");
                id = 3;
            } else if (Math.abs(currentTime - EntryTimeRecorder.getTime("last_wx_clean_entry_time")) >= showInterval) {
                AdLog.debug(key, "微信清理弹窗满足时间");
                id = 5;
            } else if (Math.abs(currentTime - EntryTimeRecorder.getTime("last_push_clean_entry_time")) > showInterval) {
                AdLog.debug(key, "通知栏清理弹窗满足时间");
                id = 4;
            } else {
                AdLog.debug(key, "没有弹窗满足");
            }

            if (id != -1) {
                AdLog.debug(key, "展示弹窗： " + id);
                if (exitDialog == null) {
                    exitDialog = new ExitDialog(this);
                    exitDialog.callback = new IndexedCallback(this, 2);
                }
                // When no scan result is cached (0 or less), 104857600 bytes, which is 100 ×
                // 1048576 or 100 MB, is shown instead.
                final long cachedSize = CleanFragment.lastJunkSize <= 0L ? 104857600L : CleanFragment.lastJunkSize;
                exitDialog.junkSize = cachedSize;
                exitDialog.type = id;
                exitDialog.show();
                switch (exitDialog.type) {
                    case 1: {
                        exitDialog.iconView.setImageResource(R.drawable.exit_app_icon_clean);
                        if (exitDialog.junkSize <= 0L) {
                            exitDialog.junkSize = 104857600L;
                        }
                        // The size is raised to at least 1048576 bytes, so the title never shows
                        // less than 1MB.
                        exitDialog.junkSize = Math.max(exitDialog.junkSize, 1048576L);
                        String sizeFormat;
                        // Sizes of 1 GiB and above get two decimals in GB, for example 1610612736
                        // → "1.50GB"; smaller sizes are rounded to whole MB, for example 52428800
                        // → "50MB".
                        if (exitDialog.junkSize >= 1073741824L) {
                            sizeFormat = String.format(Locale.getDefault(), "%.2fGB", exitDialog.junkSize / (float) 1073741824L);
                        } else {
                            // 最少1M起
                            sizeFormat = String.format(Locale.getDefault(), "%.0fMB", exitDialog.junkSize / (float) 1048576L);
                        }
                        exitDialog.titleView.setText(exitDialog.getContext().getString(R.string.exit_dialog_clean_title, sizeFormat));
                        exitDialog.descView.setText(R.string.exit_dialog_clean_desc);
                        exitDialog.actionButton.setText(R.string.exit_dialog_clean_btn_text);
                        exitDialog.actionButton.setBackgroundColor(ContextCompat.getColor(exitDialog.getContext(), R.color.exit_clean_btn_background_color));
                        break;
                    }
                    case 2: {
                        exitDialog.iconView.setImageResource(R.drawable.exit_app_icon_boost);
                        exitDialog.titleView.setText(R.string.exit_dialog_boost_title);
                        exitDialog.descView.setText(R.string.exit_dialog_boost_desc);
                        exitDialog.actionButton.setText(R.string.exit_dialog_boost_btn_text);
                        exitDialog.actionButton.setBackgroundColor(ContextCompat.getColor(exitDialog.getContext(), R.color.exit_boost_btn_background_color));
                        break;
                    }
                    case 3: {
                        exitDialog.iconView.setImageResource(R.drawable.exit_app_icon_cooling);
                        exitDialog.titleView.setText(R.string.exit_dialog_cooling_title);
                        exitDialog.descView.setText(R.string.exit_dialog_cooling_desc);
                        exitDialog.actionButton.setText(R.string.exit_dialog_cooling_btn_text);
                        exitDialog.actionButton.setBackgroundColor(ContextCompat.getColor(exitDialog.getContext(), R.color.exit_cooling_btn_background_color));
                        break;
                    }
                    case 4: {
                        exitDialog.iconView.setImageResource(R.drawable.exit_app_icon_push);
                        exitDialog.titleView.setText(R.string.exit_dialog_push_title);
                        exitDialog.descView.setText(R.string.exit_dialog_push_desc);
                        exitDialog.actionButton.setText(R.string.exit_dialog_push_btn_text);
                        exitDialog.actionButton.setBackgroundColor(ContextCompat.getColor(exitDialog.getContext(), R.color.exit_push_btn_background_color));
                        break;
                    }
                    case 5: {
                        exitDialog.iconView.setImageResource(R.drawable.exit_app_icon_wx);
                        exitDialog.titleView.setText(R.string.exit_dialog_wx_title);
                        exitDialog.descView.setText(R.string.exit_dialog_wx_desc);
                        exitDialog.actionButton.setText(R.string.exit_dialog_wx_btn_text);
                        exitDialog.actionButton.setBackgroundColor(ContextCompat.getColor(exitDialog.getContext(), R.color.exit_wx_btn_background_color));
                        break;
                    }
                }
                // Returning here means the dialog replaces the quit ad and the exit hint for this
                // press.
                return;
            }
        }
        // The quit ad in the helper, if any, takes priority over the double-press exit.
        pendingQuitAd = adHelper.ad;
        if (pendingQuitAd instanceof InterstitialAd) {
            StatisticsManager.getInstance().onEvent("quit_ad", "page_show");
            showQuitAd(((InterstitialAd) pendingQuitAd));
        } else if (pendingQuitAd instanceof BannerAd) {
            StatisticsManager.getInstance().onEvent("quit_ad", "page_show");
            BannerAd ad = (BannerAd) pendingQuitAd;
            // Banner quit ads get their own listener here; interstitials get QuitAdListener inside
            // showQuitAd.
            ad.setListener(new QuitVideoAdListener(this));
            ad.show(this, null);
            StatisticsManager.getInstance().onEvent("quit", "back");
        } else {
            long time = System.currentTimeMillis();
            // For example, a first press at 10000 ms and a second at 11500 ms exits; a second
            // press at 12500 ms only shows the hint again and resets the time.
            if ((time - lastBackPressTime) < 2000) { //退出并关闭所有Activity
                finishAllActivities();
                JSONObject config = RemoteConfigHolder.INSTANCE.config;
                // Only a remote value of exactly 1 allows the install attempt; it runs on the
                // executor after every activity has been asked to finish.
                boolean installWhenExit = config != null && config.optInt("install_apk_when_exit", 0) == 1;
                if (installWhenExit) {
                    // 退出app， 尝试调起apk安装
                    AdLog.debug("exit_log", "退出app， 尝试调起apk安装");
                    TaskExecutor.execute(new DelayedCheckTask());
                }
            } else {
                StatisticsManager.getInstance().onEvent("quit", "back");
                lastBackPressTime = time;
                ToastUtils.show(R.string.quithint);
            }
        }
    }

    /**
     * 显示退出时广告
     *
     * @param quitAd
     */
    public final void showQuitAd(InterstitialAd quitAd) {
        // The listener is set before show so no ad callback is missed.
        quitAd.setListener(new QuitAdListener(this));
        adShowCount++;
        quitAd.show(this, null);

        StatisticsManager.getInstance().onEvent("quit", "back");
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        TabSwitchAdManager switchAdManager = this.tabSwitchAdManager;
        // The ad step is skipped when the manager has no valid config count or its allowed time is
        // still in the future by the elapsed-realtime clock. Otherwise the switch count is reset,
        // and a cached ad is shown or a load is started.
        if (switchAdManager.configCount <= 0) {
            AdLog.info("tab_switch_key", "config not valid");
        } else if (SystemClock.elapsedRealtime() - switchAdManager.allowedTime < 0L) {
            AdLog.info("tab_switch_key", "time not valid");
        } else {
            switchAdManager.switchCount = 0;
            InterstitialAd cachedAd = switchAdManager.cachedAd;
            if (cachedAd != null) {
                switchAdManager.showAd(cachedAd, true);
            } else {
                // The loader is built once and reused. autoShow and autoLoad are false, so loading
                // starts only through load() and showing is left to the load and show listeners.
                if (switchAdManager.loader == null) {
                    AdBridgeLoader.Builder builder = new AdBridgeLoader.Builder();
                    builder.context = this;
                    builder.lifecycleOwner = this;
                    builder.autoShow = false;
                    builder.autoLoad = false;
                    builder.posId = "home_pop_chaping";
                    builder.source = "tab_ad";
                    builder.loadListener = new TabAdLoadListener(switchAdManager, this);
                    builder.showListener = new TabAdShowListener(switchAdManager, this);
                    builder.closeListener = new TabAdInteractionListener(switchAdManager);
                    switchAdManager.loader = builder.build();
                }
                AdLog.info("tab_switch_key", "start request ad");
                switchAdManager.loader.load();
            }
        }

        // The countdown tab tag is cleared on every switch, including the first check made during
        // onSafeCreate.
        CountdownState.tabTag = "";
        if (checkedId == R.id.rb_home_bottom_menu) {
            // Home keeps the status bar height as top padding and leaves the status bar color
            // unchanged, while weather removes the padding and makes the bar transparent.
            contentView.setPadding(0, CommonUtils.getStatusBarHeight(AppContextHolder.context), 0, 0);
            currentTab = TAG_HOME;
            scrollToTab(TAG_HOME);
        } else if (checkedId == R.id.rb_home_bottom_weather) {
            StatusBarHelper.setStatusBarColor(this, R.color.transparent);
            contentView.setPadding(0, 0, 0, 0);
            currentTab = TAG_WEATHER;
            scrollToTab(TAG_WEATHER);
        } else if (checkedId == R.id.rb_news_bottom_menu) {
            StatusBarHelper.setStatusBarColor(this, R.color.colorPrimary);
            contentView.setPadding(0, CommonUtils.getStatusBarHeight(AppContextHolder.context), 0, 0);
            currentTab = TAG_NEWS;
            scrollToTab(TAG_NEWS);
        } else if (checkedId == R.id.rb_tool_box_bottom_menu) {
            contentView.setPadding(0, CommonUtils.getStatusBarHeight(AppContextHolder.context), 0, 0);
            StatusBarHelper.setStatusBarColor(this, R.color.colorPrimary);
            currentTab = TAG_TOOL_BOX;
            scrollToTab(TAG_TOOL_BOX);
        } else if (checkedId == R.id.rb_settings_bottom_menu) {
            contentView.setPadding(0, CommonUtils.getStatusBarHeight(AppContextHolder.context), 0, 0);
            StatusBarHelper.setStatusBarColor(this, R.color.setting_color);
            currentTab = TAG_SETTINGS;
            scrollToTab(TAG_SETTINGS);
        }
    }


    /**
     * 循环倒计时，每秒发布剩余时间
     */
    public CountDownTimer idleTimer = new CountDownTimer(300000L, 1000L) {

        @Override
        public void onTick(long millisUntilFinished) {
            // postValue is used because the LiveData may be read from other threads; observers see
            // the remaining time, counting down from 300000 ms in steps of about 1000 ms.
            CountdownState.countdown.postValue(millisUntilFinished);
        }

        // Restarting on finish turns the five-minute timer into an endless loop that stops only
        // when onDestroy cancels it.
        @Override
        public void onFinish() {
            // 结束后重新开始计时
            idleTimer.cancel();
            idleTimer.start();
        }

    };

    public final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(@NonNull FragmentManager fm) {
            // Only the visible page's fragment is moved to the resumed state; the other pages stay
            // created but paused.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Fixed after onSafeCreate, since tabs is never changed once the adapter is set.
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in onSafeCreate; FragmentPagerAdapter calls this only
            // when the fragment manager has no fragment for that position yet.
            return tabs.get(position).fragment;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's self-restart loop from outliving the activity.
        idleTimer.cancel();
        if (pendingQuitAd != null) {
            pendingQuitAd.destroy();
        }

        isPaused = false;
        // Pairs with the registerReceiver call in onSafeCreate; this receiver is always registered
        // there, so no guard is used.
        unregisterReceiver(actionReceiver);
        if (tabSwitchAdManager != null) {
            getLifecycle().removeObserver(tabSwitchAdManager);
            // Dropping the callback keeps the singleton manager from calling into this destroyed
            // activity.
            tabSwitchAdManager.callback = null;
        }
        RewardState.Holder.INSTANCE.running = false;
        InstallManager installManager = InstallManager.Holder.INSTANCE;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps the rest of onDestroy running.
        try {
            AppContextHolder.context.unregisterReceiver(installManager.alarmReceiver);
            AppContextHolder.context.unregisterReceiver(installManager.packageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VipController vipController = VipManager.INSTANCE.getController();
        VipPayFailReceiver payFailReceiver = vipController.payFailReceiver;
        if (payFailReceiver != null) {
            unregisterReceiver(payFailReceiver);
        }
        // Cleared after unregistering, so a later activity starts with no stale receiver.
        vipController.payFailReceiver = null;
        Log.d("MainHost", "onSafeCreate: onDestroy");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which selectTabFromIntent then reads.
        setIntent(intent);
        selectTabFromIntent();
        Dialog dialog = exitDialog;
        if (dialog != null && dialog.isShowing()) {
            exitDialog.dismiss();
        }
        Log.d("MainHost", "onSafeCreate: onNewIntent");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The upgrade broadcast is deferred from now until onResume.
        resumed = false;
        isPaused = true;
        ZoomOutView zoomOut = this.zoomOutView;
        if (zoomOut != null) {
            // The zoom-out view does not survive leaving the screen; it is detached and forgotten.
            CommonUtils.removeFromParent(zoomOut);
            this.zoomOutView = null;
        }
        Log.d("MainHost", "onSafeCreate: onPause");
        SplashAdHolder adHolder = SplashZoomOutCenter.Holder.INSTANCE.adHolder;
        // Clearing the holder and the Csj manager releases the splash ad and its callback once
        // this activity is no longer in front.
        adHolder.ad = null;
        adHolder.callback = null;
        CsjSplashZoomOutManager.getInstance().splashAd = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // Shows an upgrade dialog that was deferred while the activity was paused, then clears the
        // flag so it is shown only once.
        if (pendingDownloadDialog) {
            showUpgradeDialog();
            pendingDownloadDialog = false;
        }
        if (FloatAdConfig.INSTANCE.item != null) {
            FloatAdView adView = this.floatAdView;
            // The float ad appears only after its image has loaded and display is enabled; the
            // FloatAdView reference was set in onSafeCreate.
            if (adView.imageLoaded && adView.showEnabled) {
                adView.setVisibility(View.VISIBLE);
            }
        }
        Log.d("MainHost", "onSafeCreate: onResume");
    }

    public static final class DelayedCheckTask implements Runnable {
        @Override
        public void run() {
            // Runs on the task executor, started from onBackPressed after finishAllActivities.
            InstallManager.Holder.INSTANCE.installPending(false);
        }
    }

    /**
     * Registered in onSafeCreate and unregistered in onDestroy.
     */
    public final ActionReceiver actionReceiver = new ActionReceiver();

    public final class ActionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals("com.talrobex.cooling.downloaded")) {
                // Shown at once only while resumed; otherwise pendingDownloadDialog defers it to
                // onResume.
                if (MainActivity.this.resumed) {
                    showUpgradeDialog();
                } else {
                    MainActivity.this.pendingDownloadDialog = true;
                }
            } else {
                if (TextUtils.equals(action, null)) {
                    AdLog.debug("special_ad_dev", "主界面 收到moveTaskToBack广播");
                    try {
                        MainActivity.this.moveTaskToBack(true);
                        MainActivity.this.moveTaskToBack(true);
                        MainActivity.this.moveTaskToBack(true);
                        MainActivity.this.moveTaskToBack(true);
                        AdLog.debug("GeneralAdManager", "moveTaskToBack  尝试退到后台");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if ((AppContextHolder.context + "open_charge_pop_activity_action").equals(action)) {
                    AdLog.debug("BatteryTAG", "主界面 LockScreenActivity");
                    Intent lockScreenIntent = null;
                    // With no page listed there is nothing to open.
                    if (AppHelper.lockScreenActivities.length == 0) {
                        return;
                    }
                    // The class name is picked by a random index from lockScreenActivities, with
                    // bounds 0 and length minus 1 passed to RandomUtils.
                    String lockScreenActivityProjXXX = AppHelper.lockScreenActivities[RandomUtils.randomBetween(0, AppHelper.lockScreenActivities.length - 1)];
                    try {
                        // A name that cannot be resolved leaves the intent null, and the next
                        // check returns without starting anything.
                        lockScreenIntent = new Intent(MainActivity.this, Class.forName(lockScreenActivityProjXXX));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (lockScreenIntent == null) {
                        return;
                    }
                    // NEW_TASK with MULTIPLE_TASK starts the page in a task of its own rather than
                    // on top of this one.
                    lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        MainActivity.this.startActivity(lockScreenIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final void showUpgradeDialog() {
        // Cancels the notification posted with id 10001 before deciding whether to show the
        // dialog.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(10001);

        final UpgradeInfo upgradeInfo = UpgradeChecker.getUpgradeInfo();
        String igornVersionCode = PrefUtils.getString("share_igorn_code", "", null);
        // A version the user chose to ignore, stored under "share_igorn_code", stops the dialog
        // here.
        if (igornVersionCode.equals(upgradeInfo.versionCode)) {
            return;
        }
        if (upgradeInfo.hasNewVersion()) {
            if (upgradeInfo.showDialog) {
                // The static instance is reused if it exists and is cleared in
                // finishAllActivities, so repeated broadcasts do not stack new dialogs.
                if (UpgradeDialog.instance == null) {
                    UpgradeDialog.instance = new UpgradeDialog(this, upgradeInfo);
                }
                UpgradeDialog.instance.show();
            }
        }
    }

}
