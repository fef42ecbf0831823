/*
 * Robolectric tests for TrashCleanActivity, from the scan of external storage through deletion and
 * the chain of pages that follows it. Each test writes files with junk, opens the page with
 * openScanned, which waits for the list or for the page to finish, and then acts on rows found by
 * name. follow and next are public helpers that other test classes reuse: next runs the main
 * looper so delayed starts happen and pops the next started intent, and follow builds the activity
 * that intent names. The static ad config and the VIP flag are reset around each test, because
 * they outlive a single activity.
 */
package com.galneto.cleaner.business.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.ad.CleanProcessAdActivity;
import com.galneto.cleaner.business.result.CleanResultActivity;
import com.galneto.cleaner.business.result.fragment.CommonResultAnimActivity;
import com.galneto.cleaner.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad.AdManager;
import prefs.PrefUtils;
import record.EntryTimeRecorder;
import vip.VipIntentHelper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TrashCleanActivityTest {
    private File root;

    @Before
    public void storageAndNoAds() {
        // The AdManager config is static, so it is cleared so that no earlier test's config
        // carries over.
        AdManager.Holder.INSTANCE.config = null;
        // Registers an external storage directory with Robolectric before root reads it.
        ShadowEnvironment.addExternalDir("sd");
        root = Environment.getExternalStorageDirectory();
    }

    @After
    public void member() {
        // isVip is a static field, so it is set back to non-member after every test.
        VipIntentHelper.isVip = false;
    }

    /**
     * Writes size zero bytes, so the file's length equals size, and creates the folder first.
     */
    public static File junk(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1000 times; each round sleeps 10 ms of real time for background threads,
        // then moves the main looper on by 50 ms. That gives up to about 10 s of wall time and 50
        // s of simulated time before the final assertion fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the trash page as Home does and waits for its list. */
    public static TrashCleanActivity openScanned() throws InterruptedException {
        TrashCleanActivity page = Robolectric.buildActivity(TrashCleanActivity.class, TrashCleanActivity.createIntent()).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_trash_list);
        // An empty scan makes the page finish itself instead of filling the list, so either
        // outcome ends the wait.
        await(() -> page.isFinishing() || list.getAdapter().getItemCount() > 0);
        // Runs the tasks still queued after the adapter has filled, so rows are bound before
        // callers search them.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    static View row(TrashCleanActivity page, String name) {
        RecyclerView list = page.findViewById(R.id.rv_trash_list);
        // Returns null when no attached row shows exactly the given name.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_trash_name);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Builds the page an intent names, as the system would start it. */
    public static Activity follow(Intent intent) throws Exception {
        // The class comes from the intent's explicit component, so this needs intents built with a
        // component set.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent next(Activity page) {
        // One simulated second lets delayed navigation fire before the started intent is read; the
        // result is null if nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void scanListsJunkCleanRemovesTheSelectedAndTheResultShowsTheSize() throws Exception {
        File log = junk(new File(root, "Download"), "app.log", 100);
        File temp = junk(new File(root, "tmp"), "b.tmp", 200);
        File photo = junk(new File(root, "Pictures"), "keep.jpg", 300);
        File empty = new File(root, "Empty");
        empty.mkdirs();

        TrashCleanActivity page = openScanned();
        assertTrue(EntryTimeRecorder.getTime("last_clean_entry_time") > 0);
        assertNotNull(row(page, "app.log"));
        // An empty folder is listed as junk along with the log file.
        assertNotNull(row(page, "Empty"));
        // Clicking the b.tmp row deselects it, so the tmp file must still exist after cleaning.
        row(page, "b.tmp").performClick();
        page.findViewById(R.id.btn_trash_clean).performClick();
        await(page::isFinishing);

        assertFalse(log.exists());
        assertFalse(empty.exists());
        assertTrue(temp.exists());
        assertTrue(photo.exists());
        Intent processAd = shadowOf(page).getNextStartedActivity();
        assertEquals(CleanProcessAdActivity.class.getName(), processAd.getComponent().getClassName());
        // 100 is the size of app.log alone: b.tmp was deselected, keep.jpg was never listed, and
        // the empty folder adds 0 bytes.
        assertEquals(100L, processAd.getLongExtra("extra_trash_size", -1));

        // The chain runs CleanProcessAdActivity, then CommonResultAnimActivity, then the result
        // page.
        Activity anim = follow(next(follow(processAd)));
        assertTrue(anim instanceof CommonResultAnimActivity);
        Activity result = follow(next(anim));
        assertEquals("100B cleaned", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(result.getString(R.string.common_result_space_done), ((TextView) result.findViewById(R.id.tv_sub_title)).getText().toString());
    }

    @Test
    public void nothingToCleanGoesStraightToTheResultThatSaysSo() throws Exception {
        TrashCleanActivity page = openScanned();
        // With no junk found, the page finishes at once and skips the process ad page.
        assertTrue(page.isFinishing());
        Intent anim = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonResultAnimActivity.class.getName(), anim.getComponent().getClassName());
        CleanResultActivity result = (CleanResultActivity) follow(next(follow(anim)));
        assertEquals(result.getString(R.string.common_result_no_finish), ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutStorageAccessThePermissionPageAsksAndComesBackOnlyWhenGranted() throws Exception {
        AppOpsManager ops = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // An errored mode for the all-files access op makes the trash page send the user to the
        // permission page instead of scanning.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Binder.getCallingUid(), pkg, AppOpsManager.MODE_ERRORED);
        TrashCleanActivity page = Robolectric.buildActivity(TrashCleanActivity.class, TrashCleanActivity.createIntent()).setup().get();
        assertTrue(page.isFinishing());
        Intent ask = shadowOf(page).getNextStartedActivity();
        assertEquals(ApplyPermissionActivity.class.getName(), ask.getComponent().getClassName());

        ApplyPermissionActivity refused = Robolectric.buildActivity(ApplyPermissionActivity.class, ask).setup().get();
        // The permission page's own started intent is answered as cancelled; a refusal leads to
        // MainActivity.
        shadowOf(refused).receiveResult(shadowOf(refused).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());

        ApplyPermissionActivity granted = Robolectric.buildActivity(ApplyPermissionActivity.class, ask).setup().get();
        // The mode is allowed before the result arrives, because the page checks the actual
        // access, not only the result code.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Binder.getCallingUid(), pkg, AppOpsManager.MODE_ALLOWED);
        shadowOf(granted).receiveResult(shadowOf(granted).getNextStartedActivity(), Activity.RESULT_OK, null);
        Intent back = shadowOf(granted).getNextStartedActivity();
        assertEquals(TrashCleanActivity.class.getName(), back.getComponent().getClassName());
        // The return trip carries extra_key_jump set to true.
        assertTrue(back.getBooleanExtra("extra_key_jump", false));
        assertTrue(granted.isFinishing());
    }

    @Test
    public void nonMembersGetTheVipRowAndTheOfferOnLeavingMembersTheExitReminder() throws Exception {
        junk(new File(root, "logs"), "x.log", 10);
        TrashCleanActivity page = openScanned();
        page.findViewById(R.id.vip_trash_btn).performClick();
        // The VIP row starts VipIntroduction1Activity and closes the trash page.
        assertTrue(shadowOf(page).getNextStartedActivity().getComponent().getClassName().endsWith("VipIntroduction1Activity"));
        assertTrue(page.isFinishing());

        page = openScanned();
        page.onBackPressed();
        // Leaving as a non-member starts two pages in order: first the VIP offer tagged "clean",
        // then VirusKillActivity.
        assertEquals("clean", shadowOf(page).getNextStartedActivity().getStringExtra("extra_open_vip_from"));
        assertEquals(VirusKillActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        VipIntentHelper.isVip = true;
        page = openScanned();
        // Members get no VIP row at all.
        assertNull(page.findViewById(R.id.vip_trash_btn));
        assertEquals("10B", ((TextView) row(page, "x.log").findViewById(R.id.tv_trash_size)).getText().toString());
        page.onBackPressed();
        Dialog reminder = ShadowDialog.getLatestDialog();
        reminder.findViewById(R.id.btn_dialog_cancel).performClick();
        // Cancel only closes the reminder; the page stays open.
        assertFalse(reminder.isShowing() || page.isFinishing());
        // Sets the stored reminder time back to 0 so the next back press shows the reminder again.
        PrefUtils.putLong("last_exit_reminder_time", 0L, null);
        page.onBackPressed();
        reminder = ShadowDialog.getLatestDialog();
        reminder.findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue(page.isFinishing());
        page = openScanned();
        page.onBackPressed();
        assertTrue(page.isFinishing());
        // The latest dialog is still the one confirmed earlier, so the last back press finished
        // the page without a new reminder.
        assertEquals(reminder, ShadowDialog.getLatestDialog());
    }
}
