/*
 * Robolectric test of WxCleanActivity and QQCleanActivity, which scan fixed folders and show
 * per-category sizes with a selected amount. The flow goes from category list to a detail page
 * that deletes single files, then back to the list, whose sizes are refreshed on restart, then to
 * a clean that deletes the selected junk and hands its size to CleanProcessAdActivity. Files are
 * placed with WxCleanScannerTest.place and waits use its await.
 */
package com.galneto.cleaner.business.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.ad.CleanProcessAdActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.scan.WxCleanScannerTest;
import prefs.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class WxCleanActivityTest {

    private static String row(ListView list, int position) {
        // The adapter's items are the row strings themselves, so rows can be compared as text.
        return (String) list.getAdapter().getItem(position);
    }

    @Test
    public void wechatPageScansShowsDetailDeletesAndCleans() throws Exception {
        File cache = WxCleanScannerTest.place("Android/data/com.tencent.mm/cache/a.tmp", 2000);
        File image = WxCleanScannerTest.place("tencent/MicroMsg/0123abcd/image2/c.jpg", 3000);
        File kept = WxCleanScannerTest.place("tencent/MicroMsg/0123abcd/image2/d.jpg", 5000);
        File qqLog = WxCleanScannerTest.place("tencent/MobileQQ/log/q.log", 7000);

        ActivityController<WxCleanActivity> page = Robolectric.buildActivity(WxCleanActivity.class, WxCleanActivity.createIntent()).setup();
        WxCleanActivity activity = page.get();
        // Opening the page records its entry time in preferences.
        assertTrue(PrefUtils.getLong("last_wx_clean_entry_time", 0, null) > 0);
        WxCleanScannerTest.await(() -> activity.scanFinished);
        ListView categories = activity.findViewById(R.id.lv_special_list);
        // Junk is selected by default: a.tmp's 2000 bytes show as 2.00 kB, so sizes here use 1000
        // bytes per kB.
        assertEquals("Junk files: 2.00 kB (selected 2.00 kB)", row(categories, 0));
        // Chat images add up to 3000 + 5000 = 8000 bytes, shown as 8.00 kB with nothing selected.
        assertEquals("Chat images: 8.00 kB (selected 0 B)", row(categories, 1));

        shadowOf(categories).performItemClick(1);
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        // Pauses and stops the list page as leaving it would, so the later restart can refresh its
        // sizes.
        page.pause().stop();
        // The detail page is found through the package manager, not from the intent's component.
        String detailName = activity.getPackageManager().resolveActivity(detailIntent, 0).activityInfo.name;
        Class<? extends Activity> detailPage = Class.forName(detailName).asSubclass(Activity.class);
        Activity detail = Robolectric.buildActivity(detailPage, detailIntent).setup().get();
        ListView files = detail.findViewById(R.id.lv_special_list);
        WxCleanScannerTest.await(() -> files.getCount() == 2);
        // The order of the two files is not fixed, so the c.jpg row is found by its text.
        int imageRow = row(files, 0).startsWith("c.jpg") ? 0 : 1;
        shadowOf(files).performItemClick(imageRow);
        Button delete = detail.findViewById(R.id.btn_special_clean);
        // Selecting c.jpg makes the button show its 3000 bytes.
        assertEquals("Delete 3.00 kB", delete.getText().toString());
        delete.performClick();
        WxCleanScannerTest.await(() -> files.getCount() == 1);
        assertFalse(image.exists());
        assertTrue(kept.exists());
        LinearLayout tabs = detail.findViewById(R.id.ll_special_tabs);
        assertEquals(2, tabs.getChildCount());
        detail.finish();

        page.restart().start().resume();
        // After the restart the category drops from 8000 to 5000 bytes, since only d.jpg is left.
        assertEquals("Chat images: 5.00 kB (selected 0 B)", row(categories, 1));
        activity.findViewById(R.id.btn_special_clean).performClick();
        WxCleanScannerTest.await(() -> activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanProcessAdActivity.class.getName(), result.getComponent().getClassName());
        // Only the 2000 bytes of selected junk are cleaned; chat images stay because none were
        // selected.
        assertEquals(2000, result.getLongExtra("extra_trash_size", 0));
        assertEquals(3, result.getIntExtra("extra_page_type", 0));
        assertFalse(cache.exists());
        assertTrue(kept.exists() && qqLog.exists());
        page.destroy();

        ActivityController<QQCleanActivity> qq = Robolectric.buildActivity(QQCleanActivity.class, QQCleanActivity.createIntent()).setup();
        WxCleanScannerTest.await(() -> qq.get().scanFinished);
        // The same scanner in QQCleanActivity counts the 7000-byte log that the other page
        // ignored, selected by default.
        assertEquals("Junk files: 7.00 kB (selected 7.00 kB)", row(qq.get().findViewById(R.id.lv_special_list), 0));
        qq.destroy();
    }
}
