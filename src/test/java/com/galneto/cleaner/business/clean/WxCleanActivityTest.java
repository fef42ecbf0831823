package com.galneto.cleaner.business.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        return (String) list.getAdapter().getItem(position);
    }

    @Test
    public void wechatAndQqPagesScanShowSizesAndClean() throws Exception {
        File cache = WxCleanScannerTest.place("Android/data/com.tencent.mm/cache/a.tmp", 2000);
        File kept = WxCleanScannerTest.place("tencent/MicroMsg/0123abcd/image2/d.jpg", 8000);
        File qqLog = WxCleanScannerTest.place("tencent/MobileQQ/log/q.log", 7000);

        ActivityController<WxCleanActivity> page = Robolectric.buildActivity(WxCleanActivity.class, WxCleanActivity.createIntent()).setup();
        WxCleanActivity activity = page.get();
        assertTrue(PrefUtils.getLong("last_wx_clean_entry_time", 0, null) > 0);
        WxCleanScannerTest.await(() -> activity.scanFinished);
        ListView categories = activity.findViewById(R.id.lv_special_list);
        assertEquals("Junk files: 2.00 kB (selected 2.00 kB)", row(categories, 0));
        assertEquals("Chat images: 8.00 kB (selected 0 B)", row(categories, 1));

        activity.findViewById(R.id.btn_special_clean).performClick();
        WxCleanScannerTest.await(() -> activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanProcessAdActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2000, result.getLongExtra("extra_trash_size", 0));
        assertEquals(3, result.getIntExtra("extra_page_type", 0));
        assertFalse(cache.exists());
        assertTrue(kept.exists() && qqLog.exists());
        page.destroy();

        ActivityController<QQCleanActivity> qq = Robolectric.buildActivity(QQCleanActivity.class, QQCleanActivity.createIntent()).setup();
        WxCleanScannerTest.await(() -> qq.get().scanFinished);
        assertEquals("Junk files: 7.00 kB (selected 7.00 kB)", row(qq.get().findViewById(R.id.lv_special_list), 0));
        qq.destroy();
    }
}
