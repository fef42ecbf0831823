/*
 * Tests the home tab, shown in MainActivity through TabTestSupport.show. It covers the page each
 * entry opens, with VIP-gated entries leading to the offer page, and the cooling flow from battery
 * temperature down to the result countdown. It also covers how the shown scan page sets
 * safetyLevel, the header background level and the status bar colour, and how a recreated view
 * keeps the same pages. Further tests cover the storage warning, the remote-config switches and
 * the VIP locks. Shared storage is added before each test, and reset afterwards clears the remote
 * config, the VIP flag and the user.
 */
package com.galneto.cleaner.home.fragment;

import static com.galneto.cleaner.home.fragment.TabTestSupport.opened;
import static com.galneto.cleaner.home.fragment.TabTestSupport.show;
import static com.galneto.cleaner.home.fragment.TabTestSupport.vipPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.activity.MessageBoxOpenActivity;
import com.galneto.cleaner.business.app.activity.AppUninstallActivity;
import com.galneto.cleaner.business.battery.activity.PowerSavingActivity;
import com.galneto.cleaner.business.clean.CoolingDownActivity;
import com.galneto.cleaner.business.clean.DeepClearActivity;
import com.galneto.cleaner.business.clean.QQCleanActivity;
import com.galneto.cleaner.business.clean.RepeatCleanActivity;
import com.galneto.cleaner.business.clean.TrashCleanActivityTest;
import com.galneto.cleaner.business.clean.TrashCleanActivity;
import com.galneto.cleaner.business.clean.VirusKillActivity;
import com.galneto.cleaner.business.clean.WxCleanActivity;
import com.galneto.cleaner.business.result.fragment.CoolingResultAnimActivity;
import com.galneto.cleaner.business.vip.clean.boost.BoostAppActivityTest;
import com.galneto.cleaner.data.user.UserBean;
import com.galneto.cleaner.data.user.UserRepository;
import com.galneto.cleaner.home.MainActivity;
import com.talrobex.watchdog.permission.ui.AbsOneKeyPermissionActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import app.scan.WxCleanScannerTest;
import record.EntryTimeRecorder;
import remoteconfig.RemoteConfigHolder;
import vip.VipIntentHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The phone's shared storage, which the permission check looks at. */
    @Before
    public void addStorage() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void reset() {
        // These are shared values that tests change. Clearing them keeps later tests on the
        // defaults.
        RemoteConfigHolder.INSTANCE.config = null;
        VipIntentHelper.isVip = false;
        UserRepository.getInstance().userLiveData.setValue(UserBean.Companion.createDefault());
    }

    @Test
    public void eachEntryOpensItsPageAndTheGatedOnesTheVipOffer() {
        HomeFragment home = show(MainActivity.TAG_HOME, HomeFragment.class);
        View root = home.requireView();
        // Each pair is an entry's view id and the class name it must open. Gated entries expect
        // vipPage(), and speed-up expects whatever createIntent targets.
        Object[][] entries = {
                {R.id.home_function_virus_kill, VirusKillActivity.class.getName()},
                {R.id.home_function_whole_clean, TrashCleanActivity.class.getName()},
                {R.id.home_function_cooling, CoolingDownActivity.class.getName()},
                {R.id.home_function_speedup, VipIntentHelper.createIntent(root.getContext()).getComponent().getClassName()},
                {R.id.ctl_home_vip_function_speedup, DeepClearActivity.class.getName()},
                {R.id.ctl_home_vip_function_power_save, PowerSavingActivity.class.getName()},
                {R.id.ctl_home_qq_clean, QQCleanActivity.class.getName()},
                {R.id.ctl_home_wx_clean, WxCleanActivity.class.getName()},
                {R.id.ctl_home_notification_clean, MessageBoxOpenActivity.class.getName()},
                {R.id.bt_repeat_file_clean, RepeatCleanActivity.class.getName()},
                {R.id.bt_apk_clean, vipPage()},
                {R.id.bt_charging_maintenance, vipPage()},
                {R.id.bt_app_uninstall, AppUninstallActivity.class.getName()},
        };
        for (Object[] entry : entries) {
            root.findViewById((int) entry[0]).performClick();
            // The id's entry name is the failure message, so a failure names the wrong entry.
            // opened() is read after every click, so each click is checked on its own.
            assertEquals(root.getResources().getResourceEntryName((int) entry[0]), entry[1], opened());
        }
        // The safety page's scan is a VIP function too.
        home.fragments.get(0).requireView().findViewById(R.id.bt_scan_action).performClick();
        assertEquals(vipPage(), opened());
    }

    @Test
    public void coolingStopsTheRunningAppsTheTemperatureFallsThenTheResultCountsDown() throws Exception {
        // Two running non-system apps give cooling two apps to stop.
        BoostAppActivityTest.run("com.example.maps", "com.example.music");
        Context app = RuntimeEnvironment.getApplication();
        // EXTRA_TEMPERATURE is in tenths of a degree, so 400 is 40 degrees. A sticky broadcast can
        // be read later, after it was sent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 400));
        show(MainActivity.TAG_HOME, HomeFragment.class).requireView().findViewById(R.id.home_function_cooling).performClick();
        // The cooling page is started from the application context, so it is read from there.
        Activity cooling = TrashCleanActivityTest.follow(shadowOf((Application) app).getNextStartedActivity());
        WxCleanScannerTest.await(cooling::isFinishing);
        assertTrue(EntryTimeRecorder.getTime("last_cooling_entry_time") > 0);
        assertTrue(shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage().startsWith("com.example.m"));
        CoolingResultAnimActivity anim = (CoolingResultAnimActivity) TrashCleanActivityTest.follow(shadowOf(cooling).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // From the battery's 40 degrees, one for each app stopped.
        assertEquals("38", anim.temperatureText.getText().toString());
        Activity result = TrashCleanActivityTest.follow(shadowOf(anim).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The title counts down, and after two seconds it reads between "50 s" and "59 s".
        assertTrue(((TextView) result.findViewById(R.id.tv_title)).getText().toString().matches("5\\d s"));
    }

    @Test
    public void theShownScanPageSetsTheSafetyLevel() {
        HomeFragment home = show(MainActivity.TAG_HOME, HomeFragment.class);
        Activity activity = home.requireActivity();
        // Two scan pages are shown: the safety page and the clean page.
        assertEquals(2, home.binding.viewScan.getAdapter().getItemCount());
        // The safety page shows first; every permission is granted, so the phone is safe.
        assertEquals(3, home.safetyLevel);
        assertEquals(ContextCompat.getColor(activity, R.color.safety_color_safe), activity.getWindow().getStatusBarColor());

        // The clean page: nothing cleaned yet, so normal; a report from the page not shown is dropped.
        home.binding.viewScan.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.binding.homeScanIndicator.getCurrentSelectIndex());
        // Background level 2 matches safetyLevel 2.
        assertEquals(2, home.binding.ctlContent.getBackground().getLevel());
        // Index 0 names the safety page, which is not the one shown, so its level 3 is ignored.
        home.updateSafetyLevel(3, 0);
        assertEquals(2, home.safetyLevel);
        assertEquals(ContextCompat.getColor(activity, R.color.safety_color_normal), activity.getWindow().getStatusBarColor());

        // Back on the safety page after the storage access was taken away: danger.
        takeStorageAccess();
        home.binding.viewScan.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Level 1 on the header background goes with the danger colour.
        assertEquals(1, home.binding.ctlContent.getBackground().getLevel());
        assertEquals(ContextCompat.getColor(activity, R.color.safety_color_danger), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void aRecreatedViewHasTheSamePages() {
        HomeFragment home = show(MainActivity.TAG_HOME, HomeFragment.class);
        home.getParentFragmentManager().beginTransaction().detach(home).commitNow();
        home.getParentFragmentManager().beginTransaction().attach(home).commitNow();
        // Detaching and attaching destroys the view and builds it again while the fragment lives
        // on. The fragments list must not gain duplicates, so it still holds 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.fragments.size());
        assertEquals(2, home.binding.viewScan.getAdapter().getItemCount());
    }

    private static void takeStorageAccess() {
        Context app = RuntimeEnvironment.getApplication();
        // MODE_ERRORED for MANAGE_EXTERNAL_STORAGE under the app's uid makes the storage check
        // find no access.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void withoutStorageAccessTheWarningShowsOnTheRedHeaderAndOpensThePermissionPage() {
        // The warning shakes again and again: frames come only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        takeStorageAccess();
        HomeFragment home = show(MainActivity.TAG_HOME, HomeFragment.class);
        // 100 ms lets the page lay out while the paused choreographer keeps the shake from running
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View warn = home.binding.ibPermissionWarn;
        Rect seen = new Rect();
        // The warning must be shown, laid out and not clipped in height.
        assertTrue(warn.isShown() && warn.getHeight() > 0 && warn.getGlobalVisibleRect(seen) && seen.height() == warn.getHeight());
        assertEquals(1, home.binding.ctlContent.getBackground().getLevel());
        // The warning's own background differs from the header's current colour.
        assertNotEquals(((ColorDrawable) home.binding.ctlContent.getBackground().getCurrent()).getColor(),
                ((ColorDrawable) warn.getBackground()).getColor());
        warn.performClick();
        assertEquals(AbsOneKeyPermissionActivity.class.getName(), opened());
    }

    @Test
    public void switchesHideTheSafetyPageAndTheIosModeEntries() throws Exception {
        // safe_function_switch 0 removes the safety page, leaving one scan page. ios_switch 1
        // hides the virus and charging entries.
        RemoteConfigHolder.INSTANCE.config = new JSONObject().put("safe_function_switch", 0).put("ios_switch", 1);
        HomeFragment home = show(MainActivity.TAG_HOME, HomeFragment.class);
        assertEquals(1, home.binding.viewScan.getAdapter().getItemCount());
        // With one page left, the indicator is hidden but keeps its space.
        assertEquals(View.INVISIBLE, home.binding.homeScanIndicator.getVisibility());
        assertEquals(View.GONE, home.binding.homeFunctionVirusKill.getVisibility());
        assertEquals(View.GONE, home.binding.ctlChargingMaintenance.getVisibility());
        assertEquals(View.VISIBLE, home.binding.homeFunctionWholeClean.getVisibility());
    }

    @Test
    public void vipLocksFollowTheMembership() {
        HomeFragment home = show(MainActivity.TAG_HOME, HomeFragment.class);
        assertEquals(View.VISIBLE, home.binding.groupDeepCleanLock.getVisibility());
        assertEquals(View.VISIBLE, home.binding.groupPowerSaveLock.getVisibility());
        // A locked page sends a non-member to the VIP offer and closes.
        Activity powerSaving = Robolectric.buildActivity(PowerSavingActivity.class).setup().get();
        assertTrue(powerSaving.isFinishing());
        assertEquals(vipPage(), opened());

        VipIntentHelper.isVip = true;
        // Both the static flag and the user's LiveData change. The locks hide as soon as the
        // LiveData delivers the VIP user.
        UserRepository.getInstance().userLiveData.setValue(new UserBean(UserBean.VIP_USER, "42", "", "", "", 1, 0L, false, ""));
        assertEquals(View.GONE, home.binding.groupDeepCleanLock.getVisibility());
        assertEquals(View.GONE, home.binding.groupPowerSaveLock.getVisibility());
        // A member's PowerSavingActivity stays open.
        assertFalse(Robolectric.buildActivity(PowerSavingActivity.class).setup().get().isFinishing());
    }
}
