/*
 * Tests the boost guide page. run seeds the package and activity managers with running apps, and
 * open builds the page and waits for its running-app count. The tests check the count, the two
 * progress bars, the route into the memory boost and its result, and the VIP button for a
 * non-member and for a member. run is public static so other tests set up running apps the same
 * way.
 */
package com.galneto.cleaner.business.vip.clean.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.clean.MemoryBoostActivity;
import com.galneto.cleaner.business.clean.TrashCleanActivityTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import app.scan.WxCleanScannerTest;
import record.EntryTimeRecorder;
import vip.VipIntentHelper;

@RunWith(RobolectricTestRunner.class)
public class BoostAppActivityTest {

    /** Runs these packages, each in its own process, the system's ones marked so. */
    public static void run(String... packages) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        List<RunningAppProcessInfo> processes = new ArrayList<>();
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            // Packages whose names start with "android" become system apps. The guide leaves them
            // out of its count, so three packages including android.process.media give 2.
            info.applicationInfo.flags = name.startsWith("android") ? ApplicationInfo.FLAG_SYSTEM : 0;
            packageManager.installPackage(info);
            // Pids start at 100 and rise with the list, so each process gets its own pid and lists
            // only its own package.
            processes.add(new RunningAppProcessInfo(name, processes.size() + 100, new String[]{name}));
        }
        // setProcesses replaces the whole list, so run() with no packages leaves nothing running.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(processes);
    }

    private static BoostAppActivity open() throws Exception {
        // createIntent is the same intent the home page's speed-up entry starts.
        BoostAppActivity activity = Robolectric.buildActivity(BoostAppActivity.class,
                VipIntentHelper.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView count = activity.findViewById(R.id.guide_boost_app_count);
        // The count is filled in after the page loads, so the test polls until the text is not
        // empty.
        WxCleanScannerTest.await(() -> count.length() > 0);
        return activity;
    }

    @Test
    public void boostGuideCountsRunningAppsAnimatesAndRoutes() throws Exception {
        // With a non-member, the VIP button leads to the offer page.
        VipIntentHelper.isVip = false;
        run("com.example.maps", "com.example.music", "android.process.media");
        BoostAppActivity activity = open();
        assertEquals("2", ((TextView) activity.findViewById(R.id.guide_boost_app_count)).getText().toString());

        ProgressBar fast = activity.findViewById(R.id.guide_boost_app_vs2_progress);
        ProgressBar slow = activity.findViewById(R.id.guide_boost_app_vs1_progress);
        // 950 ms is a point at which the fast bar has finished its animation and the slow bar is
        // still part way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(950));
        assertEquals(100, fast.getProgress());
        assertEquals(40, slow.getProgress());

        View details = activity.findViewById(R.id.guide_boost_app_count_details);
        assertEquals(View.VISIBLE, details.getVisibility());
        details.performClick();
        // The boost stops the two apps and its result tells so.
        Activity boost = TrashCleanActivityTest.follow(shadowOf(activity).getNextStartedActivity());
        assertTrue(boost instanceof MemoryBoostActivity);
        WxCleanScannerTest.await(boost::isFinishing);
        // Entering the boost records its entry time.
        assertTrue(EntryTimeRecorder.getTime("last_boost_entry_time") > 0);
        // getBackgroundPackage gives the last package whose background processes were killed. Here
        // that is one of the two com.example.m apps.
        assertTrue(shadowOf(boost.getSystemService(ActivityManager.class)).getBackgroundPackage().startsWith("com.example.m"));
        // follow and next step through the pages the boost starts until the result page is
        // reached.
        Activity result = TrashCleanActivityTest.follow(TrashCleanActivityTest.next(TrashCleanActivityTest.follow(shadowOf(boost).getNextStartedActivity())));
        assertEquals("2 apps released", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.vip_boost_btn).performClick();
        Intent vip = shadowOf(activity).getNextStartedActivity();
        // The offer is told the user came from the speed function, and the guide page finishes.
        assertEquals("speed", vip.getStringExtra("extra_open_vip_from"));
        assertEquals(VipIntentHelper.createVipIntent(activity).getComponent(), vip.getComponent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void memberStaysOnThePageAtTheVipButton() throws Exception {
        VipIntentHelper.isVip = true;
        try {
            // No running apps are needed for the member case.
            run();
            BoostAppActivity activity = open();
            activity.findViewById(R.id.vip_boost_btn).performClick();
            // A member's click starts nothing and the page stays open.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        } finally {
            // isVip is static, so it is reset even if an assertion fails.
            VipIntentHelper.isVip = false;
        }
    }
}
