/*
 * Finishes a cloud scan pass. It rebuilds the scanner's categoryMap from the category list and
 * sums the total and selected sizes. While a parent's size differs from the sum of its children,
 * it reposts itself and waits. It then posts the final progress and finish calls to the listener
 * and hands the elapsed time, the total and the map to the native report.
 */
package app.scan;

import cleanwx.sdk.CleanLog;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.CloudQueryListener;

public final class ScanRunnable implements Runnable {

    public final MMCleanScanner owner;
    public final CloudQueryListener listener;

    public ScanRunnable(MMCleanScanner scanner, CloudQueryListener cloudQueryListener) {
        owner = scanner;
        this.listener = cloudQueryListener;
    }

    @Override
    public final void run() {
        long total = 0;
        long selected = 0;
        // The map is cleared on every run, reposts included, so a retried pass rebuilds it from
        // scratch instead of keeping entries from the earlier attempt.
        owner.categoryMap.clear();
        for (CategoryInfo categoryInfo : (CopyOnWriteArrayList<CategoryInfo>) ((AbstractCloudScanner) owner.owner).categoryList) {
            ArrayList<CategoryInfo> children = categoryInfo.i;
            if (children != null && !children.isEmpty()) {
                long childTotalSize = 0;
                for (CategoryInfo info : categoryInfo.i) {
                    // Keys and values are the string forms of a and e. For example, a child with
                    // a=5 and e=1024 is stored as "5" -> "1024".
                    owner.categoryMap.put(String.valueOf(info.a), String.valueOf(info.e));
                    childTotalSize = childTotalSize + info.e;
                }
                // 子条目大小与父条目不一致时稍后重试, 最多 30 次
                if (childTotalSize != categoryInfo.e && owner.retryCount <= 30) {
                    // retryCount counts reposts across runs. If it starts at 0, the <= 30 test allows
                    // 31 reposts 100 ms apart (about 3.1 s) before a mismatch is accepted.
                    owner.retryCount++;
                    ((AbstractCloudScanner) owner.owner).workHandler.postDelayed(this, 100);
                    return;
                }
            }
            // Reached for categories without children, for parents whose children sum to the
            // parent's e, and for any parent once the retries run out. Each category counted here
            // has h set to true.
            owner.categoryMap.put(String.valueOf(categoryInfo.a), String.valueOf(categoryInfo.e));
            total += categoryInfo.e;
            selected +=categoryInfo.f;
            categoryInfo.h = true;
        }
        CleanLog.print(1, "scan progress : " + 100);
        CleanLog.print(1, "scan finish : total=" + total + " select=" + selected);
        // Copied into final locals so the anonymous Runnable can capture the sums.
        final long finalTotal = total;
        final long finalSelected = selected;
        owner.post(new Runnable() {
            @Override
            public final void run() {
                // scanState becomes STATE_IDLE before onProgress and onFinish run.
                owner.scanState.set(MMCleanScanner.STATE_IDLE);
                listener.onProgress(100, finalTotal, finalSelected);
                listener.onFinish(finalTotal, finalSelected);
            }
        });
        // Elapsed time is measured from scanStartTime, which this method reads but never sets.
        long elapsed = System.currentTimeMillis() - owner.scanStartTime;
        Objects.requireNonNull(owner.resultHandler);
        CleanLog.print(1, "scan type: 0 cost time: " + elapsed);
        Objects.requireNonNull(owner.resultHandler);
        MMCleanNativeImpl nativeImpl = (MMCleanNativeImpl) owner.nativeImpl;
        HashMap categoryMap = owner.categoryMap;
        Objects.requireNonNull(nativeImpl);
        // 记录并上报扫描统计
        CleanLog.print(2, " ---- recordUploadStat ----");
        nativeImpl.s = elapsed;
        nativeImpl.t = total;
        nativeImpl.u = categoryMap;
        MMCleanNativeImpl.nativeGetReport(nativeImpl.b_3, nativeImpl.r);
    }
}
