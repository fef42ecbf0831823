/*
 * Drives the safety check from start to finish under Robolectric. It puts three apps into the
 * package manager, of which the rule counts only one as dangerous, and starts the scan the way the
 * splash screen does. It lets five seconds of main-looper time pass, then opens the result page
 * from the intent the scan started. Each result row is then clicked in turn, and the test checks
 * which page it starts, that a quick second tap is dropped, that the clipboard row opens a dialog
 * that empties the clipboard, and that the permission row is started for a result. install and
 * installApps are public static so other tests can set up the same device.
 */
package com.galneto.cleaner.business.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.adware.AdWareActivity;
import com.galneto.cleaner.business.clean.CoolingDownActivity;
import com.galneto.cleaner.business.clean.DeepClearActivity;
import com.galneto.cleaner.business.clean.TrashCleanActivity;
import com.galneto.cleaner.business.vip.clean.boost.BoostAppActivity;
import com.talrobex.watchdog.permission.ui.AbsOneKeyPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SafetyCheckTest {
    /**
     * These are the three permissions the rule looks for. An app that holds only the first two
     * must not be counted.
     */
    public static final String[] ADWARE = {"android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.REQUEST_INSTALL_PACKAGES"};

    /** Installs an app on the device, as the virus rule sees it. */
    public static void install(String packageName, int flags, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // requestedPermissions is what the rule reads. With no permissions passed, varargs gives
        // an empty array, not null.
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The system flag goes on applicationInfo, the place a system-app check reads it from.
        info.applicationInfo.flags = flags;
        // This installs into the shadow package manager of the shared application, so the app
        // shows up in every later PackageManager query in the same test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Installs one dangerous app and two that the rule lets pass: a system app, and one lacking a permission. */
    public static void installApps() {
        install("com.example.adware", 0, ADWARE);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM, ADWARE);
        install("com.example.notes", 0, ADWARE[0], ADWARE[1]);
    }

    /**
     * Moves the clock on by a second before tapping, so each click falls outside the half-second
     * window in which the result page drops repeated taps. tap alone is used to trigger that drop.
     */
    private static Intent click(SafetyResultActivity activity, int position) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        return tap(activity, position);
    }

    private static Intent tap(SafetyResultActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_safety_items);
        // Scrolling and then idling the main looper lets the RecyclerView bind the row.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_safety_action).performClick();
        // getNextStartedActivity consumes the intent, so each call sees only what this click
        // started, and null means the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void checkFromTheSplashListsTheFoundAdwareAndEachItemOpensWhatItNames() {
        installApps();
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), SafeScanDetailsActivity.class)
                .putExtra("extra_from_splash", true);
        ActivityController<SafeScanDetailsActivity> controller = Robolectric.buildActivity(SafeScanDetailsActivity.class, fromSplash).setup();
        SafeScanDetailsActivity scan = controller.get();
        // Five seconds of main-looper time let the scan's delayed work run until it starts the
        // result page and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent result = shadowOf(scan).getNextStartedActivity();
        assertTrue(scan.isFinishing());
        controller.destroy();
        // Only com.example.adware counts, because the system app and the app missing the third
        // permission both pass, so the count is 1, not 3. The default of -1 makes a missing extra
        // fail too.
        assertEquals(1, result.getIntExtra(SafetyResultActivity.EXTRA_DANGER_COUNT, -1));
        // The result page is built from the very intent the scan sent, so it sees the same extras.
        SafetyResultActivity activity = Robolectric.buildActivity(SafetyResultActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdWareActivity.class.getName(), click(activity, 0).getComponent().getClassName());
        assertEquals(WifiSpeedUpActivity.class.getName(), click(activity, 1).getComponent().getClassName());
        // tap skips the clock advance, so this tap comes within half a second of the previous
        // click. The next click moves the clock on and succeeds.
        assertNull("a second tap within half a second is dropped", tap(activity, 2));
        assertEquals(WifiSafetyCheckActivity.class.getName(), click(activity, 2).getComponent().getClassName());
        assertEquals(WifiBodyguardActivity.class.getName(), click(activity, 3).getComponent().getClassName());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "card 1234"));
        // The clipboard row starts no activity. It shows a dialog instead, which ShadowDialog
        // returns as the latest one.
        assertNull(click(activity, 4));
        TextView clipText = ShadowDialog.getLatestDialog().findViewById(R.id.tv_clipboard_text);
        assertEquals("card 1234", clipText.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_clipboard_clear).performClick();
        // Clearing leaves a clip with empty text rather than no clip, so getPrimaryClip is not
        // null here.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Intent permission = click(activity, 5);
        assertEquals(AbsOneKeyPermissionActivity.class.getName(), permission.getComponent().getClassName());
        // Besides starting the permission page, the row started it for a result with request code
        // 11.
        assertEquals(11, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // The functions it recommends after the repairs.
        assertEquals(CoolingDownActivity.class.getName(), click(activity, 6).getComponent().getClassName());
        assertEquals(DeepClearActivity.class.getName(), click(activity, 7).getComponent().getClassName());
        assertEquals(BoostAppActivity.class.getName(), click(activity, 8).getComponent().getClassName());
        assertEquals(TrashCleanActivity.class.getName(), click(activity, 9).getComponent().getClassName());
    }
}
