/*
 * Drives WxCleanScanner under Robolectric against files written to the emulated external storage,
 * then checks its category sums, selection, deletion and grouping of equal files. The scanner
 * reports from its own thread through listeners that set a flag in a one-element array. await
 * idles the main looper until that flag flips, so callbacks posted to the main thread get to run.
 * Each test ends with release(0).
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import callbacks.ScanCallback;
import listener.CloudQueryListener;
import listener.DeleteCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WxCleanScannerTest {

    public static File place(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each byte is the path's length plus its index, cut to the low 8 bits by write(int),
            // so two files of the same size whose paths have the same length hold identical bytes.
            for (int i = 0; i < size; i++) {
                out.write(path.length() + i);
            }
        }
        return file;
    }

    /** Runs the main looper until done, while the engine's thread works. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 seconds of real time; the 5 ms sleep lets the scanner's thread move on
        // between idles.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(5);
        }
    }

    private static AbstractCloudScanner scanned() throws InterruptedException {
        AbstractCloudScanner scanner = new WxCleanScanner(RuntimeEnvironment.getApplication());
        boolean[] finished = {false};
        scanner.cloudQueryAsync(new CloudQueryListener() {
            public void onStart() {
            }

            public void onCategoryList(CopyOnWriteArrayList categoryList) {
            }

            public void onProgress(int progress, long totalSize, long selectedSize) {
            }

            public void onFinish(long totalSize, long selectedSize) {
                finished[0] = true;
            }

            public boolean interceptCategory(CategoryInfo info) {
                return false;
            }
        });
        await(() -> finished[0]);
        return scanner;
    }

    @Test
    public void categorySelectionReachesFilesThatWereNeverListed() throws Exception {
        File image = place("tencent/MicroMsg/0123abcd/image2/a.jpg", 300);
        File log = place("tencent/MicroMsg/xlog/b.xlog", 20);
        File outsideRules = place("tencent/MicroMsg/0123abcd/notes/c.txt", 40);
        AbstractCloudScanner scanner = scanned();
        // 300 + 20: the image and the log are counted in categories 1 and 2, while the 40-byte
        // file under notes adds to neither sum.
        assertEquals(320, scanner.categoryMap.get(1).e + scanner.categoryMap.get(2).e);
        scanner.selectCategory(scanner.categoryMap.get(21), true);
        scanner.selectCategory(scanner.categoryMap.get(13), false);
        assertEquals(300, scanner.categoryMap.get(2).f);
        assertEquals(0, scanner.categoryMap.get(1).f);
        // Starts at -1 because a freed size is never negative, so await can tell when the callback
        // has run.
        long[] freed = {-1};
        scanner.deleteAll(new DeleteCallback() {
            public void onStart() {
            }

            public void onDeleted(CategoryInfo info, long size) {
                freed[0] = size;
            }
        });
        await(() -> freed[0] >= 0);
        assertEquals(300, freed[0]);
        assertFalse(image.exists());
        // Only the 300-byte image goes, matching the size passed to onDeleted; the log and the
        // file outside the scanned rules stay.
        assertTrue(log.exists() && outsideRules.exists());
        scanner.release(0);
    }

    @Test
    public void clusterScanGroupsOnlyEqualFiles() throws Exception {
        File first = place("tencent/MicroMsg/0123abcd/image2/a.jpg", 300);
        // The first file is moved aside and a new one is written at the same path, so copy.jpg and
        // a.jpg in image2 hold the same 300 bytes. The video path is one character shorter, so
        // every one of its bytes differs by one.
        File copy = new File(first.getParentFile(), "copy.jpg");
        assertTrue(first.renameTo(copy));
        place("tencent/MicroMsg/0123abcd/image2/a.jpg", 300);
        place("tencent/MicroMsg/0123abcd/video/a.jpg", 300);
        AbstractCloudScanner scanner = new WxCleanScanner(RuntimeEnvironment.getApplication());
        boolean[] finished = {false};
        scanner.cloudQueryAuto(new ScanCallback() {
            public void onStart() {
            }

            public void onCategoryScanStart() {
            }

            public void onStep() {
            }

            public void onFinish() {
                finished[0] = true;
            }
        });
        await(() -> finished[0]);
        CategoryInfo wechat = scanner.categoryMap.get(130);
        // There is one group, holding the two equal files whose sizes add to 600; category 140
        // gets no group because the video file matches nothing.
        assertEquals(1, wechat.i.size());
        assertEquals(2, wechat.i.get(0).k.size());
        assertEquals(600, wechat.e);
        assertTrue(scanner.categoryMap.get(140).i.isEmpty());
        scanner.release(0);
    }
}
