package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import listener.CategoryCallback;
import listener.CloudQueryListener;
import listener.DeleteCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WxCleanScannerTest {

    static File place(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(5);
        }
    }

    @Test
    public void scansListsAndDeletesWeChatFiles() throws Exception {
        File cache = place("Android/data/com.tencent.mm/cache/a.tmp", 100);
        File log = place("tencent/MicroMsg/xlog/b.xlog", 20);
        File image = place("tencent/MicroMsg/0123abcd/image2/c.jpg", 300);
        File kept = place("tencent/MicroMsg/0123abcd/image2/d.jpg", 50);
        AbstractCloudScanner scanner = new WxCleanScanner(RuntimeEnvironment.getApplication());
        long[] totals = new long[2];
        scanner.cloudQueryAsync(new CloudQueryListener() {
            public void onStart() {
            }

            public void onCategoryList(CopyOnWriteArrayList categoryList) {
            }

            public void onProgress(int progress, long totalSize, long selectedSize) {
            }

            public void onFinish(long totalSize, long selectedSize) {
                totals[0] = totalSize;
                totals[1] = selectedSize;
            }

            public boolean interceptCategory(CategoryInfo info) {
                return false;
            }
        });
        await(() -> totals[0] != 0);
        assertEquals(470, totals[0]);
        assertEquals(120, totals[1]);
        CategoryInfo images = scanner.categoryMap.get(21);
        assertEquals(350, images.e);

        List<List<TrashInfo>> loaded = new ArrayList<>();
        scanner.queryCategory(images, new CategoryCallback() {
            public void onStart() {
            }

            public void onLoaded(CategoryInfo info, List<TrashInfo> list) {
                loaded.add(list);
            }
        });
        await(() -> !loaded.isEmpty());
        assertEquals(2, images.k.size());
        for (TrashInfo item : images.k) {
            scanner.selectTrash(images, item, item.b.equals(image.getPath()));
        }
        assertEquals(300, images.f);
        long[] deleted = {-1};
        scanner.deleteCategory(images, images.k, new DeleteCallback() {
            public void onStart() {
            }

            public void onDeleted(CategoryInfo info, long size) {
                deleted[0] = size;
            }
        });
        await(() -> deleted[0] >= 0);
        assertEquals(300, deleted[0]);
        assertFalse(image.exists());
        assertTrue(kept.exists() && cache.exists() && log.exists());
        assertEquals(50, images.e);
        assertEquals(50, scanner.categoryMap.get(2).e);
        scanner.release(0);
    }
}
