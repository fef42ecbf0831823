/*
 * Robolectric tests for RepeatCleanActivity, which groups files with equal content into per-type
 * pages and deletes only the copies the user has checked, after a confirmation dialog. Each test
 * first writes files under external storage with put, then opens the activity. Scanning is
 * asynchronous, so page waits for a fragment's list to have an adapter before checking its rows.
 */
package com.galneto.cleaner.business.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.result.fragment.CommonResultAnimActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.scan.WxCleanScannerTest;

@RunWith(RobolectricTestRunner.class)
public class RepeatCleanActivityTest {

    /**
     * Creates missing parent folders first, because Files.write fails when the parent folder is
     * absent.
     */
    private static File put(String path, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static RepeatCleanActivity open() {
        // The plain Activity is built only as the Context that createIntent needs.
        return Robolectric.buildActivity(RepeatCleanActivity.class, RepeatCleanActivity.createIntent(Robolectric.buildActivity(Activity.class).setup().get())).setup().get();
    }

    private static ListView page(RepeatCleanActivity activity, int index) throws Exception {
        // Both the fragment's view and its adapter are awaited, because the view exists before the
        // scan has filled the list.
        WxCleanScannerTest.await(() -> activity.pageFragments.get(index).getView() != null
                && ((ListView) activity.pageFragments.get(index).getView()).getAdapter() != null);
        return (ListView) activity.pageFragments.get(index).getView();
    }

    @Test
    public void duplicatesAreGroupedAndOnlyConfirmedSelectedCopiesDeleted() throws Exception {
        File photo = put("DCIM/a.jpg", "same picture");
        File photoCopy = put("Download/a (1).jpg", "same picture");
        File other = put("Download/b.jpg", "another pict");
        File doc = put("Documents/c.txt", "same text");
        File docCopy = put("Download/c.txt", "same text");

        RepeatCleanActivity activity = open();
        ListView pictures = page(activity, 0);
        // Only the two "same picture" files form a picture group; b.jpg has different content, so
        // it is not listed. Row 0 stays unchecked as the kept copy and row 1 starts checked.
        assertEquals(2, pictures.getCount());
        assertFalse(pictures.isItemChecked(0));
        assertTrue(pictures.isItemChecked(1));
        assertEquals(2, page(activity, 1).getCount());

        activity.findViewById(R.id.btn_repeat_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(activity.deleteClicked && confirm.isShowing());
        // Pressing Cancel must leave every file on disk.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(photoCopy.exists());

        // The second click reuses the dialog object from the first click, since its positive
        // button is pressed through the earlier confirm reference.
        activity.findViewById(R.id.btn_repeat_delete).performClick();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WxCleanScannerTest.await(activity::isFinishing);
        assertFalse(photoCopy.exists());
        // The text pair on the second page stays, so only the checked picture copy is removed.
        assertTrue(photo.exists() && other.exists() && doc.exists() && docCopy.exists());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonResultAnimActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(14, result.getIntExtra("extra_page_type", 0));
        assertEquals(1, result.getIntExtra("extra_repeat_file_group", 0));
        // 12 is the UTF-8 byte length of "same picture", the single deleted copy, and 1 is the
        // number of groups cleaned.
        assertEquals(12, result.getLongExtra("extra_repeat_file_trash_size", 0));
    }

    @Test
    public void nothingSelectedAsksNothingAndBackLeaves() throws Exception {
        put("DCIM/a.jpg", "same picture");
        put("DCIM/b.jpg", "same picture");
        RepeatCleanActivity activity = open();
        // Unchecking the only preselected copy leaves nothing selected, so the delete button must
        // not open a dialog.
        page(activity, 0).setItemChecked(1, false);
        activity.findViewById(R.id.btn_repeat_delete).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // Leaving with nothing deleted finishes the page without starting a result page.
        activity.findViewById(R.id.tv_navi_back).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
