/*
 * Supplies an ad SDK, through the AdCallback interface, with the app's ad setup and hooks: which
 * ad formats serve each named position, which source entries back each format, whether ads are on,
 * and how to report events and open activities. getAdUnitConfigs builds a position-to-format map
 * once into the static AdConfigCache.configs, and getAdSources turns a format into its ordered
 * source list, so a position reaches its sources by chaining the two. Click and show tracking
 * build a hierarchy event name from an AdBase and hand it to sendEvent, while reportEvent wraps
 * custom params in ParamsEvent for StatisticsManager. checkInstallRepeat may start the launch task
 * and then gates a repeat install on the stored install time and RepeatInstallConfig.
 */
package ads;

import android.content.Intent;
import android.text.TextUtils;

import com.galneto.cleaner.application.ClearApplication;
import com.talrobex.ad.launchapp.LaunchAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.AppContextHolder;

import config.AdConfig;

import adsettings.AdSettings;

import adcache.AdConfigCache;

import prefs.PrefUtils;

import report.AdReporter;

import foreground.ForegroundChecker;

import log.AdLog;

import adsdk.AdCallback;

import repeatinstall.RepeatInstallConfig;

import adswitch.AdSwitchConfig;

import adunit.AdSourceConfig;
import adunit.AdUnitConfig;

import stats.BaseEvent;
import stats.StatisticsManager;

import ads.AdBase;

public final class AdConfigProvider implements AdCallback {

    /**
     * Statistics event that carries a caller's extra key-value params on top of the fields
     * BaseEvent fills in. As a non-static inner class, each instance keeps a reference to the
     * enclosing AdConfigProvider.
     */
    public final class ParamsEvent extends BaseEvent {
        /**
         * May be null, in which case fillParams adds nothing beyond the base fields.
         */
        public final Map extraParams;

        public ParamsEvent(String category, String name, Map params) {
            super(category, name);
            this.extraParams = params;
        }

        @Override // stats.BaseEvent
        public final void fillParams(Map map) {
            // Base fields go in first, so putAll lets an extra param with the same key replace a
            // base value. The cast below requires the map passed in to be a HashMap.
            super.fillParams(map);
            if (extraParams != null) {
                ((HashMap) map).putAll(extraParams);
            }
        }
    }

    @Override // adsdk.AdCallback
    public final void checkInstallRepeat(boolean launch) {
        // The launch task runs only when launch is true and the manager is enabled. The
        // repeat-install check below runs either way.
        if (launch) {
            LaunchAppManager launchAppManager = LaunchAppManager.Holder.instance;
            if (launchAppManager.enabled) {
                launchAppManager.executor.execute(launchAppManager.launchTask);
            }
        }
        RepeatInstallConfig repeatInstallConfig = RepeatInstallConfig.RepeatInstallConfigHolder.instance;
        // Falls back to -1 when nothing is stored, so the elapsed time below becomes the current
        // epoch millis plus 1, far past a shield duration such as one day (86400000 ms).
        long installTime = PrefUtils.getLong("indtalled_time", -1L, null);
        boolean shouldInstall = false;
        // Gates are checked in order, and the first one that fails logs its reason and ends the
        // chain: switch off, still within the new-user shield, no installs left for today, then
        // still within the interval since lastInstallTime.
        if (!repeatInstallConfig.enabled) {
            AdLog.info("app_repeat_install", "开关没打开");
        } else if (System.currentTimeMillis() - installTime < repeatInstallConfig.newUserShieldDuration) {
            AdLog.info("app_repeat_install", "还在新用户屏蔽时间内");
        } else if (repeatInstallConfig.remainingInstallCount <= 0) {
            AdLog.info("app_repeat_install", "今日安装次数用完了");
        } else if (System.currentTimeMillis() - repeatInstallConfig.lastInstallTime < repeatInstallConfig.installInterval) {
            AdLog.info("app_repeat_install", "还在间隔时间内");
        } else {
            shouldInstall = true;
        }
        // Reached with true only when all four gates passed.
        if (shouldInstall) {
            repeatInstallConfig.triggerRepeatInstall(true);
        }
    }

    @Override // adsdk.AdCallback
    public final List<AdSourceConfig> getAdSources(String format) {
        // A new list is built on each call, so a caller can change it without affecting later
        // results. The isEmpty guard turns a null or empty format into an empty list and keeps
        // null out of the string switch. An unmatched format also gives an empty list. Each entry
        // pairs a numeric source type with an id string, added in a fixed order per format.
        ArrayList<AdSourceConfig> sources = new ArrayList<>();
        if (!TextUtils.isEmpty(format)) {
            switch (format) {
                case "splash":
                    sources.add(new AdSourceConfig(1, "SPLASH_SOURCE1_ID"));
                    sources.add(new AdSourceConfig(2, "SPLASH_SOURCE2_ID"));
                    sources.add(new AdSourceConfig(6, ""));
                    break;
                case "stream":
                    sources.add(new AdSourceConfig(1, ""));
                    sources.add(new AdSourceConfig(2, ""));
                    break;
                case "full_screen_interstitial":
                    sources.add(new AdSourceConfig(1, "FULL_SCREEN_INTERSTITIAL_SOURCE1_ID"));
                    sources.add(new AdSourceConfig(2, "FULL_SCREEN_INTERSTITIAL_SOURCE2_ID"));
                    sources.add(new AdSourceConfig(4, ""));
                    break;
                case "full_screen_video_ad":
                    sources.add(new AdSourceConfig(1, "FULL_SCREEN_VIDEO_SOURCE1_ID"));
                    sources.add(new AdSourceConfig(4, "FULL_SCREEN_VIDEO_SOURCE4_ID"));
                    break;
                case "feed":
                    sources.add(new AdSourceConfig(1, "FEED_SOURCE1_ID"));
                    sources.add(new AdSourceConfig(2, "FEED_SOURCE2_ID"));
                    sources.add(new AdSourceConfig(4, "FEED_SOURCE4_ID"));
                    sources.add(new AdSourceConfig(6, ""));
                    break;
                case "interstitial":
                    sources.add(new AdSourceConfig(1, "INTERSTITIAL_SOURCE1_ID"));
                    sources.add(new AdSourceConfig(2, "INTERSTITIAL_SOURCE2_ID"));
                    sources.add(new AdSourceConfig(4, "INTERSTITIAL_SOURCE4_ID"));
                    sources.add(new AdSourceConfig(6, ""));
                    break;
                case "small_feed":
                    sources.add(new AdSourceConfig(1, "SMALL_FEED_SOURCE1_ID"));
                    sources.add(new AdSourceConfig(2, "SMALL_FEED_SOURCE2_ID"));
                    sources.add(new AdSourceConfig(4, "SMALL_FEED_SOURCE4_ID"));
                    sources.add(new AdSourceConfig(6, ""));
                    break;
                case "reward_video":
                    sources.add(new AdSourceConfig(1, "REWARD_VIDEO_SOURCE1_ID"));
                    sources.add(new AdSourceConfig(2, "REWARD_VIDEO_SOURCE2_ID"));
                    sources.add(new AdSourceConfig(4, "REWARD_VIDEO_SOURCE4_ID"));
                    sources.add(new AdSourceConfig(6, ""));
                    break;
                default:
                    break;
            }
        }
        return sources;
    }

    @Override // adsdk.AdCallback
    public final Map<String, AdUnitConfig> getAdUnitConfigs() {
        // Built lazily on the first call and kept in the static AdConfigCache.configs. Later calls
        // return that same map object, not a copy, so a change a caller makes to it is seen by
        // every later caller.
        HashMap configs = AdConfigCache.configs;
        if (configs == null) {
            // The initial capacity of 8 is only a starting size, and the HashMap grows as the
            // positions below are added.
            AdConfigCache.configs = new HashMap(8);
            // Positions are grouped by the format they request. Each loop below maps every
            // position of one group to an AdUnitConfig listing that group's formats.
            String[] feedPositions = {"lock_screen_banner", "result_banner", "tools_box_banner", "charge_pop_banner", "scan_banner", "game_list_feed_banner", "game_back_banner", "game_ingame_banner_gdt", "task_popup_banner", "check_in_banner", "complete_animate_page_banner", "general_banner_ad", "safe_scan_result_banner", "danger_app_result_banner"};
            String[] smallFeedPositions = {"home_clean_post_banner", "home_list_banner", "home_clean_banner", "wifi_body_guard_banner", "wifi_speed_up_banner", "wifi_safety_check_banner", "clean_clip_banner"};
            AdSwitchConfig adSwitchConfig = AdSettings.switchConfig;
            if (adSwitchConfig != null) {
                // Copies the small feed positions into a new array with no extra positions appended
                String[] extraPositions = new String[0];
                String[] copy = new String[7];
                System.arraycopy(smallFeedPositions, 0, copy, 0, 7);
                System.arraycopy(extraPositions, 0, copy, 7, 0);
                smallFeedPositions = copy;
            }
            String[] fullScreenPositions = {"trash_clean_result_back_ad", "fast_trash_clean_result_back_ad", "phone_boost_result_back_ad", "cooling_result_back_ad", "wx_clean_result_back_ad", "qq_clean_result_back_ad", "notification_clean_result_back_ad", "repeat_file_result_back_ad", "power_saving_result_back_ad", "adware_uninstall_result_back_ad", "apk_clean_result_back_ad", "deep_clean_result_back_ad", "trash_clean_complete_front_ad", "cooling_complete_front_ad", "phone_boost_complete_front_ad", "wx_clean_complete_front_ad", "notification_clean_complete_front_ad", "qq_clean_complete_front_ad", "repeat_file_clean_complete_front_ad", "apk_clean_complete_front_ad", "fast_clean_complete_front_ad", "deep_clean_complete_front_ad", "power_saving_complete_front_ad", "trash_clean_complete_behind_ad", "cooling_complete_behind_ad", "phone_boost_complete_behind_ad", "wx_clean_complete_behind_ad", "notification_clean_complete_behind_ad", "qq_clean_complete_behind_ad", "repeat_file_clean_complete_behind_ad", "apk_clean_complete_behind_ad", "fast_clean_complete_behind_ad", "deep_clean_complete_behind_ad", "power_saving_complete_behind_ad", "adware_uninstall_complete_behind_ad", "adware_uninstall_complete_front_ad", "general_post_ad", "wifi_speed_up_chaping", "wifi_body_guard_chaping", "wifi_safety_check_chaping", "safe_scan_ad", "safe_scan_result_exit_ad", "clean_clip_board_ad"};
            String[] fullScreenInterstitialPositions = {"game_open_interaction", "game_list_interaction", "game_interaction", "virus_scan_ad"};
            String[] interstitialPositions = {"home_pop_chaping", "exit_main_page_ad"};
            String[] rewardVideoPositions = {"game_reward_video", "game_reward_video_gdt", "task_reward_video", "check_in_reward_video"};
            String[] splashPositions = {"app_start_splash"};
            // If a position appeared in more than one group, the later loop's put would replace
            // the earlier entry.
            for (String position : feedPositions) {
                ArrayList targets = new ArrayList();
                targets.add(new AdUnitConfig.AdUnitTarget("feed"));
                AdConfigCache.configs.put(position, new AdUnitConfig(targets));
            }
            for (String position : smallFeedPositions) {
                ArrayList targets = new ArrayList();
                targets.add(new AdUnitConfig.AdUnitTarget("small_feed"));
                AdConfigCache.configs.put(position, new AdUnitConfig(targets));
            }
            // Full-screen positions are the only group given two targets: the video format first,
            // then the full-screen interstitial format.
            for (String position : fullScreenPositions) {
                ArrayList targets = new ArrayList();
                targets.add(new AdUnitConfig.AdUnitTarget("full_screen_video_ad"));
                targets.add(new AdUnitConfig.AdUnitTarget("full_screen_interstitial"));
                AdConfigCache.configs.put(position, new AdUnitConfig(targets));
            }
            for (String position : fullScreenInterstitialPositions) {
                ArrayList targets = new ArrayList();
                targets.add(new AdUnitConfig.AdUnitTarget("full_screen_interstitial"));
                AdConfigCache.configs.put(position, new AdUnitConfig(targets));
            }
            for (String position : interstitialPositions) {
                ArrayList targets = new ArrayList();
                targets.add(new AdUnitConfig.AdUnitTarget("interstitial"));
                AdConfigCache.configs.put(position, new AdUnitConfig(targets));
            }
            for (String position : rewardVideoPositions) {
                ArrayList targets = new ArrayList();
                targets.add(new AdUnitConfig.AdUnitTarget("reward_video"));
                AdConfigCache.configs.put(position, new AdUnitConfig(targets));
            }
            for (String position : splashPositions) {
                ArrayList targets = new ArrayList();
                targets.add(new AdUnitConfig.AdUnitTarget("splash"));
                AdConfigCache.configs.put(position, new AdUnitConfig(targets));
            }
            // Re-read so that the newly built map, not the null captured above, is returned.
            configs = AdConfigCache.configs;
        }
        return configs;
    }

    @Override // adsdk.AdCallback
    public final long getInstallTime() {
        // Reads the same key and -1 default as checkInstallRepeat, so -1 comes back when no
        // install time was saved.
        return PrefUtils.getLong("indtalled_time", -1L, null);
    }

    @Override // adsdk.AdCallback
    public final boolean isAdSwitchOn() {
        return ClearApplication.isAdEnabled();
    }

    @Override // adsdk.AdCallback
    public final boolean isFeatureEnabled() {
        // Answers from the same ClearApplication.isAdEnabled as isAdSwitchOn, so the two checks
        // always agree.
        return ClearApplication.isAdEnabled();
    }

    @Override // adsdk.AdCallback
    public final boolean isGeneralBanner(String position) {
        // TextUtils.equals handles null, so a null position gives false. general_banner_ad is also
        // mapped as a feed position and general_post_ad as a full-screen one in getAdUnitConfigs.
        return TextUtils.equals(position, "general_banner_ad") || TextUtils.equals(position, "general_banner_ad_1") || TextUtils.equals(position, "general_pos_ad") || TextUtils.equals(position, "general_post_ad");
    }

    @Override // adsdk.AdCallback
    public final boolean isLockScreenBanner(String position) {
        // Only the exact name lock_screen_banner matches, and getAdUnitConfigs maps that position
        // to the feed format.
        return TextUtils.equals("lock_screen_banner", position);
    }

    /**
     * onAdClose through onStop have empty bodies, so these SDK notifications cause no action here.
     */
    @Override // adsdk.AdCallback
    public final void onAdClose() {
    }

    @Override // adsdk.AdCallback
    public final void onAdRequest() {
    }

    @Override // adsdk.AdCallback
    public final void onDestroy() {
    }

    @Override // adsdk.AdCallback
    public final void onPause() {
    }

    @Override // adsdk.AdCallback
    public final void onReload() {
    }

    @Override // adsdk.AdCallback
    public final void onRefresh() {
    }

    @Override // adsdk.AdCallback
    public final void onResume() {
    }

    @Override // adsdk.AdCallback
    public final void onStart() {
    }

    @Override // adsdk.AdCallback
    public final void onStop() {
    }

    @Override // adsdk.AdCallback
    public final void reportEvent(String category, String name, Map<String, String> params) {
        // Custom params travel inside a ParamsEvent and are merged into the report by its
        // fillParams. sendEvent below passes only a category and a name.
        StatisticsManager.getInstance().report(new ParamsEvent(category, name, params));
    }

    @Override // adsdk.AdCallback
    public final void sendEvent(String category, String name) {
        StatisticsManager.getInstance().onEvent(category, name);
    }

    @Override // adsdk.AdCallback
    public final void startIntentActivity(Intent intent) {
        if (!ForegroundChecker.isForeground()) {
            // A new task is asked for only while the app is not in the foreground.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Started from the context kept in AppContextHolder, not from an activity passed in by the
        // SDK.
        AppContextHolder.context.startActivity(intent);
    }

    @Override // adsdk.AdCallback
    public final void trackClickEvent(AdBase adBase) {
        // A null ad is ignored and no event is sent.
        if (adBase != null) {
            // The name has three shapes. Source type 100 uses the mediation name and level with
            // _click_gm, and no adId. Bidding ads use the source name and level, while non-bidding
            // ads put adId between source name and level. In those two, secondType 1, 2 or 3 turns
            // click into click_second, 4 turns it into click_rewardsecond, and bidding ads then
            // add _bidding. Example: non-bidding, position scan_banner, adId abc, level 2,
            // secondType 0 gives scan_banner_<source name>_abc_2_click.
            String format = adBase.sourceType == 100 ? String.format(Locale.getDefault(), "%s_%s_%d_click_gm", adBase.position, AdReporter.getMediationName(adBase.sourceType, adBase.subSourceType), Integer.valueOf(adBase.level)) : adBase.isBidding ? String.format(Locale.getDefault(), adBase.secondType != 1 && adBase.secondType != 2 && adBase.secondType != 3 ? adBase.secondType != 4 ? "%s_%s_%d_click_bidding" : "%s_%s_%d_click_rewardsecond_bidding" : "%s_%s_%d_click_second_bidding", adBase.position, AdReporter.getSourceName(adBase.sourceType), Integer.valueOf(adBase.level)) : String.format(Locale.getDefault(), adBase.secondType != 1 && adBase.secondType != 2 && adBase.secondType != 3 ? adBase.secondType != 4 ? "%s_%s_%s_%d_click" : "%s_%s_%s_%d_click_rewardsecond" : "%s_%s_%s_%d_click_second", adBase.position, AdReporter.getSourceName(adBase.sourceType), adBase.adId, Integer.valueOf(adBase.level));
            // Every click and show name goes out under the hierarchy category.
            sendEvent("hierarchy", format);
        }
    }

    @Override // adsdk.AdCallback
    public final void trackShowEvent(AdBase adBase) {
        if (adBase != null) {
            // Follows the same three shapes as trackClickEvent, with click replaced by direct_show
            // when directShow is true and by cache_show otherwise. For source type 100 the name
            // comes from getSourceName of AdConfig.getSourceType(subSourceType), not from
            // getMediationName as for clicks, and secondType plays no part. Example: bidding,
            // secondType 4, directShow false gives
            // position_source_level_cache_show_rewardsecond_bidding.
            String format = adBase.sourceType == 100 ? String.format(Locale.getDefault(), adBase.directShow ? "%s_%s_%d_direct_show_gm" : "%s_%s_%d_cache_show_gm", adBase.position, AdReporter.getSourceName(AdConfig.getSourceType(adBase.subSourceType)), Integer.valueOf(adBase.level)) : adBase.isBidding ? String.format(Locale.getDefault(), adBase.secondType != 1 && adBase.secondType != 2 && adBase.secondType != 3 ? adBase.secondType != 4 ? adBase.directShow ? "%s_%s_%d_direct_show_bidding" : "%s_%s_%d_cache_show_bidding" : adBase.directShow ? "%s_%s_%d_direct_show_rewardsecond_bidding" : "%s_%s_%d_cache_show_rewardsecond_bidding" : adBase.directShow ? "%s_%s_%d_direct_show_second_bidding" : "%s_%s_%d_cache_show_second_bidding", adBase.position, AdReporter.getSourceName(adBase.sourceType), Integer.valueOf(adBase.level)) : String.format(Locale.getDefault(), adBase.secondType != 1 && adBase.secondType != 2 && adBase.secondType != 3 ? adBase.secondType != 4 ? adBase.directShow ? "%s_%s_%s_%d_direct_show" : "%s_%s_%s_%d_cache_show" : adBase.directShow ? "%s_%s_%s_%d_direct_show_rewardsecond" : "%s_%s_%s_%d_cache_show_rewardsecond" : adBase.directShow ? "%s_%s_%s_%d_direct_show_second" : "%s_%s_%s_%d_cache_show_second", adBase.position, AdReporter.getSourceName(adBase.sourceType), adBase.adId, Integer.valueOf(adBase.level));
            sendEvent("hierarchy", format);
        }
    }
}
