/*
 * Robolectric tests for VirusKillActivity, which steps through installed apps with ProcessScanner
 * and then routes to a result depending on the danger found and on VIP status. Apps are installed
 * with the SafetyCheckTest helpers, and simulated time is moved on with idle so the scan and its
 * ads can finish. ProcessScanner's singleton state, its listeners, AdStandIn.fill and the VIP flag
 * are static, so reset restores them after every test.
 */
package com.galneto.cleaner.business.clean;

import static com.galneto.cleaner.business.safe.SafetyCheckTest.ADWARE;
import static com.galneto.cleaner.business.safe.SafetyCheckTest.install;
import static com.galneto.cleaner.business.safe.SafetyCheckTest.installApps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.adware.AdWareActivity;
import com.galneto.cleaner.business.result.fragment.CommonResultAnimActivity;
import com.galneto.cleaner.business.vip.ui.activity.VirusVipGuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.AppContextHolder;
import standin.AdStandIn;
import startup.AdSdkInitializer;
import vip.VipIntentHelper;
import virus.ProcessScanner;

@RunWith(RobolectricTestRunner.class)
public class VirusKillActivityTest {

    @After
    public void reset() {
        VipIntentHelper.isVip = false;
        AdStandIn.fill = true;
        // A scan left running or a leftover listener would carry into the next test through the
        // shared singleton.
        ProcessScanner.Holder.INSTANCE.scanning = false;
        ProcessScanner.Holder.INSTANCE.listeners.clear();
    }

    /** Opens the scan the way Home does. */
    private static VirusKillActivity open() {
        return Robolectric.buildActivity(VirusKillActivity.class, VirusKillActivity.createIntent()).setup().get();
    }

    private static void idle(long millis) {
        // Moves only the main looper's clock; the scan's steps and ad timers are driven by this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void scanFromHomeGoesThroughTheAppsShowsItsAdThenTheVipGuide() {
        // The splash starts the ad SDKs.
        AdSdkInitializer.init(AppContextHolder.application, true);
        AdSdkInitializer.initDeferred();
        installApps();
        VirusKillActivity activity = open();
        // Five simulated seconds are enough for the scan to pass every app installed by
        // installApps.
        idle(5000);
        // One step per installed app, the last one still shown.
        assertEquals("com.example.notes", activity.binding.tvVirusScanPackageName.getText().toString());
        assertEquals(activity.getString(R.string.scan_result, 1), activity.binding.tvDangerAppCount.getText().toString());
        // The ads layer's interstitial was shown and closed before the result.
        assertNotNull(activity.primaryAd);
        assertEquals(0, activity.shownAdCount);
        // As a non-member, the page has finished after the scan.
        assertTrue(activity.isFinishing());
        // A non-VIP user gets the VIP guide in place of the result.
        assertEquals(VirusVipGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pauseDialogHoldsTheScanUntilContinueAndQuitEndsIt() {
        for (int i = 0; i < 40; i++) {
            // Forty apps keep the scan running long enough to be paused partway through.
            install("com.example.app" + i, 0);
        }
        VirusKillActivity activity = open();
        assertTrue(ProcessScanner.Holder.INSTANCE.scanning);
        activity.onBackPressed();
        // Back during a scan opens the pause dialog instead of leaving.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String paused = activity.binding.tvVirusScanPackageName.getText().toString();
        idle(5000);
        // While the dialog is open, five seconds pass without the shown package changing, so the
        // scan is held.
        assertEquals(paused, activity.binding.tvVirusScanPackageName.getText().toString());
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.btn_scan_exit_continue).performClick();
        assertFalse(dialog.isShowing());
        idle(5000);
        // After Continue, the remaining apps are scanned and the page finishes.
        assertTrue(activity.isFinishing());
        assertEquals(VirusVipGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The scan's animations repeat: frames come only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        ActivityController<VirusKillActivity> controller = Robolectric.buildActivity(VirusKillActivity.class, VirusKillActivity.createIntent()).setup();
        VirusKillActivity quitting = controller.get();
        quitting.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_scan_exit_quit).performClick();
        assertTrue(quitting.isFinishing());
        // Quitting stops the scanner and starts no result page.
        assertFalse(ProcessScanner.Holder.INSTANCE.scanning);
        assertNull(shadowOf(quitting).getNextStartedActivity());
        // Destroying the page must stop both repeating animators.
        controller.pause().stop().destroy();
        assertFalse(quitting.rotateAnimator.isRunning() || quitting.scanLineAnimator.isRunning());
    }

    @Test
    public void vipResultIsTheAdwarePageOnDangerAndTheSafeResultWithout() {
        VipIntentHelper.isVip = true;
        // With AdStandIn.fill false and a member, the scan goes straight to its result.
        AdStandIn.fill = false;
        // An app with only ADWARE[0] gives the plain result, page type 18.
        install("com.example.notes", 0, ADWARE[0]);
        VirusKillActivity safe = open();
        idle(5000);
        Intent result = shadowOf(safe).getNextStartedActivity();
        assertEquals(CommonResultAnimActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(18, result.getIntExtra("extra_page_type", 0));

        // This app is added to the earlier one and carries the whole ADWARE array, which makes the
        // page open AdWareActivity.
        install("com.example.adware", 0, ADWARE);
        VirusKillActivity danger = open();
        idle(5000);
        assertEquals(AdWareActivity.class.getName(), shadowOf(danger).getNextStartedActivity().getComponent().getClassName());
    }
}
