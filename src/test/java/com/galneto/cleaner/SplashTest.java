/*
 * Launches SplashActivity and BlankSplashActivity under Robolectric with the privacy and guide
 * flags preset, and advances the main looper's fake clock. It then checks which of the app's pages
 * the splash starts and with what extras. launch, opened and idle are also used by the other
 * tests. reset puts back the remote config, the membership flag and ad fill after each test.
 */
package com.galneto.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.clean.MemoryBoostActivity;
import com.galneto.cleaner.business.clean.TrashCleanActivityTest;
import com.galneto.cleaner.business.result.FunctionGuideActivity;
import com.galneto.cleaner.business.vip.clean.boost.BoostAppActivityTest;
import com.galneto.cleaner.home.MainActivity;
import com.talrobex.function.splash.BaseSplashActivity;
import com.talrobex.function.splash.SplashPrivacy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.SplashAd2;
import app.scan.WxCleanScannerTest;
import prefs.PrefUtils;
import remoteconfig.RemoteConfigHolder;
import splash.SplashZoomOutCenter;
import standin.AdStandIn;
import vip.VipIntentHelper;
import zoomout.ZoomOutView;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void reset() {
        RemoteConfigHolder.config = null;
        VipIntentHelper.isVip = false;
        AdStandIn.fill = true;
    }

    static ActivityController<SplashActivity> launch(boolean agreed, boolean guideSeen) {
        // Both flags are written before the build, so the activity reads them as it is created.
        PrefUtils.putBoolean(BaseSplashActivity.KEY_PRIVACY_AGREED, agreed, null);
        PrefUtils.putBoolean("sp_splash_go_clean", guideSeen, null);
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** The app's own pages the splash opened, oldest first. */
    static List<Intent> opened(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        // The shadow hands back the newest start first, so each is put at the front to read oldest
        // first; starts with no component are dropped.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                intents.add(0, next);
            }
        }
        return intents;
    }

    static void idle(long millis) {
        // Runs everything due on the main looper within that much fake time; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void refusingThePrivacyTermsLeavesWithoutOpeningAPage() {
        ActivityController<SplashActivity> splash = launch(false, false);
        SplashPrivacy privacy = (SplashPrivacy) ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.splash_privacy_refuse).performClick();
        idle(10_000);
        assertTrue(splash.get().isFinishing());
        assertTrue(opened(splash.get()).isEmpty());
        // Refusing leaves the agreement flag false, as launch wrote it.
        assertFalse(PrefUtils.getBoolean(BaseSplashActivity.KEY_PRIVACY_AGREED, false, null));
    }

    @Test
    public void aMemberGetsNoAdAndTheAnimationLeadsToMain() {
        VipIntentHelper.isVip = true;
        ActivityController<SplashActivity> splash = launch(true, false);
        idle(2_500);
        ViewGroup adRoot = splash.get().findViewById(R.id.rl_splash_toutiao_root);
        assertEquals(0, adRoot.getChildCount());
        List<Intent> intents = opened(splash.get());
        assertEquals(1, intents.size());
        assertEquals(MainActivity.class.getName(), intents.get(0).getComponent().getClassName());
        // The lookup defaults to true, so this passes only if the splash sets SHOULD_ZOOM_OUT to
        // false.
        assertFalse(intents.get(0).getBooleanExtra("SHOULD_ZOOM_OUT", true));
    }

    @Test
    public void firstRunWithTheSafetyScanOffBoostsOverMainsHomeTabThenGuidesToTheNotificationClean() throws Exception {
        RemoteConfigHolder.config = new JSONObject("{\"safe_function_switch\":0}");
        AdStandIn.fill = false;
        // Three packages are set up for the boost, which later reports a release count of 3.
        BoostAppActivityTest.run("com.example.maps", "com.example.music", "com.example.chat");
        ActivityController<SplashActivity> splash = launch(true, false);
        // 20 seconds of fake time, with no ad filling, let the splash run through to its last
        // start.
        idle(20_000);
        List<Intent> intents = opened(splash.get());
        assertEquals(2, intents.size());
        // Main comes first, on Home, and the second start is the one followed to the boost.
        assertEquals(MainActivity.TAG_HOME, intents.get(0).getStringExtra("cur_tab_tag"));
        assertTrue(PrefUtils.getBoolean("sp_splash_go_clean", false, null));
        Activity boost = TrashCleanActivityTest.follow(intents.get(1));
        assertTrue(boost instanceof MemoryBoostActivity);
        // WxCleanScannerTest.await idles the looper until the boost finishes, and its last start
        // is then the result page.
        WxCleanScannerTest.await(boost::isFinishing);
        Intent result = shadowOf(boost).getNextStartedActivity();
        assertEquals(3, result.getIntExtra("extra_boost_total_release_count", 0));
        // From the boost's result page, next and follow reach the guide, whose type must be 10004.
        Activity guide = TrashCleanActivityTest.follow(TrashCleanActivityTest.next(TrashCleanActivityTest.follow(result)));
        assertEquals(10004, ((FunctionGuideActivity) guide).guideType);
    }

    @Test
    public void aSplashAdThatZoomsOutIsHandedToMainRoutesOnceAndIsNotCached() {
        ActivityController<SplashActivity> splash = launch(true, true);
        splash.pause().stop();
        idle(10_000);
        // The ad loaded while the splash was away; it shows at the next resume.
        SplashAd2 ad = (SplashAd2) splash.get().firstSplashAd;
        splash.start().resume();
        ViewGroup adRoot = splash.get().findViewById(R.id.rl_splash_toutiao_root);
        assertEquals("AD", ((TextView) adRoot.getChildAt(0)).getText().toString());
        // onZoomOut and then the timeout both lead away from the splash, yet only one Main start
        // follows.
        ad.onZoomOut();
        idle(100);
        splash.get().timeoutRunnable.run();
        List<Intent> intents = opened(splash.get());
        assertEquals(1, intents.size());
        // Here the lookup defaults to false, so true shows the splash set it; the zoom-out centre
        // keeps the same ad object for Main.
        assertTrue(intents.get(0).getBooleanExtra("SHOULD_ZOOM_OUT", false));
        assertEquals(ad, SplashZoomOutCenter.Holder.INSTANCE.adHolder.ad);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intents.get(0)).setup().get();
        idle(1_000);
        ZoomOutView zoomOut = main.zoomOutView;
        // Main moves the splash's own ad container into its zoom-out view on its content root.
        assertEquals(main.findViewById(android.R.id.content), zoomOut.getParent());
        assertEquals(adRoot, zoomOut.getChildAt(0));

        // The shown ad is not cached: a second launch with no fill shows none.
        splash.destroy();
        AdStandIn.fill = false;
        ActivityController<SplashActivity> next = launch(true, true);
        idle(2_500);
        assertEquals(0, ((ViewGroup) next.get().findViewById(R.id.rl_splash_toutiao_root)).getChildCount());
    }

    @Test
    public void blankSplashOpensSettingsOrOnOldColorOsTheHeytapBrowser() {
        // With nothing special set, the blank splash starts the system settings screen and
        // finishes.
        Activity blank = Robolectric.buildActivity(BlankSplashActivity.class).setup().get();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(blank).getNextStartedActivity().getAction());
        assertTrue(blank.isFinishing());

        ShadowBuild.setManufacturer("OPPO");
        // The manufacturer and the stored rom_version select the browser path, and the resolve
        // info lets the package manager find that browser's launcher activity.
        PrefUtils.putString("rom_version", "V11.1", null);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.heytap.browser";
        browser.activityInfo.name = "com.heytap.browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.heytap.browser"), browser);
        blank = Robolectric.buildActivity(BlankSplashActivity.class).setup().get();
        Intent opened = shadowOf(blank).getNextStartedActivity();
        assertEquals("com.heytap.browser", opened.getComponent().getPackageName());
        // Only the browser is started, not settings as well.
        assertNull(shadowOf(blank).getNextStartedActivity());
        assertTrue(blank.isFinishing());
    }
}
