/*
 * Each deletion has two halves. The first is a caller's request, which updates the category model,
 * sends a record and, for removeTrash and deleteCategories, calls into MMCleanNativeImpl. The
 * second is the native side's report, which arrives at onCategoryDeleted, onBatchStart or
 * onBatchDeleted. The halves meet through callbacks stored with setCallback: per category for
 * single deletes and under -1 for a batch, so a callback must be stored before its report comes
 * in. Model updates lower a category's e by each removed item's d, and f too for items with c set.
 */
package app.scan;

import cleanwx.sdk.CategoryKeys;
import cleanwx.sdk.CleanLog;
import cleanwx.sdk.TrashUtils;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;
import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import java.util.ArrayList;
import java.util.List;

import base.DelegateBase;
import listener.DeleteCallback;
import util.ReportFormat;

/**
 * Applies deletions to the category model, builds semicolon-separated records for b.a, and
 * forwards to the native impl.
 */
public final class ClusterDeleteDelegate extends DelegateBase implements DeleteListener {

    // 容器
    public ArrayList pendingFiles;
    public int limit;
    // sequence number of the last cluster delete request
    public int requestSeq;

    /**
     * The constructor stores this controller in the native impl's k field, so a later controller
     * replaces it.
     */
    public ClusterDeleteDelegate(AbstractCloudScanner scanner, MMCleanNativeImpl impl) {
        super(scanner, impl);
        // Gains an item's b for each removal that passes the version check; nothing in this class
        // removes entries.
        pendingFiles = new ArrayList();
        limit = 100;
        ((MMCleanNativeImpl) nativeImpl).k = this;
    }

    /**
     * 删除条目
     */
    public final void deleteCategory(int group, int index) {
        // This uses the same key function as CategoryUpdater, so both reach the same categoryMap
        // entry.
        int categoryKey = CategoryKeys.keyOf(group, index);
        // The lookup may return null; the runnable is still posted with that null.
        CategoryInfo categoryInfo = ((AbstractCloudScanner) owner).categoryMap.get(categoryKey);
        CleanLog.print(2, "delete category start : " + categoryInfo);
        // This is the callback stored under the same key with setCallback; it is null if none was
        // stored.
        DeleteCallback deleteCallback = (DeleteCallback) getCallback(categoryKey);
        // Only onStart is triggered here. The callback may be null, which the runnable tolerates.
        post(new CategoryDeleteRunnable(deleteCallback, categoryInfo));
    }

    /**
     * Removes one item whether or not c is set and sends one record; the native delete then runs
     * only under the guard below.
     */
    public final void removeTrash(CategoryInfo categoryInfo, List<TrashInfo> trashInfoList, TrashInfo trashInfo, boolean isUserDel) {
        CleanLog.print(2, "delete trash : " + trashInfo);
        // remove uses equals. If trashInfo is absent, the list stays unchanged but the totals
        // below still drop.
        trashInfoList.remove(trashInfo);
        // This is e before the subtraction, and it is reported as cts.
        long totalBefore = categoryInfo.e;
        // e drops on every removal, whether or not c is set.
        categoryInfo.e = categoryInfo.e - trashInfo.d;
        if (trashInfo.c) {
            // f drops only for a selected item, since selectTrash added only selected sizes to it.
            categoryInfo.f = categoryInfo.f - trashInfo.d;
        }
        // Whether b is queued depends on getVersion and the category's a.
        if (TrashUtils.isEnabledFor(((AbstractCloudScanner) owner).getVersion(), categoryInfo.a)) {
            pendingFiles.add(trashInfo.b);
        }
        // The fourth record field is 4 when getVersion returns 1, and 3 otherwise.
        int version = ((AbstractCloudScanner) owner).getVersion() == 1 ? 4 : 3;
        // 2 when g is set, else 1.
        int status = categoryInfo.g ? 2 : 1;
        StringBuffer stringBuffer = new StringBuffer();
        // For example, a=12, version 1, g unset, d=2048 and an earlier e of 10240 give
        // "12;;1;4;1;2;2048;ts-<seconds>;cts-10240". The second field is always empty.
        stringBuffer.append(categoryInfo.a).append(';').append(';').append(1).append(';').append(version)
                .append(';').append(status).append(';').append(2).append(';').append(trashInfo.d)
                .append(';').append("ts").append('-').append(System.currentTimeMillis() / 1000).append(';')
                .append("cts").append('-').append(totalBefore);


        // The record is sent before the native delete, so it goes out even when the native call is
        // skipped.
        cleanwx.sdk.b.a(((AbstractCloudScanner) owner).getContext(), stringBuffer.toString(), 1);
        MMCleanNativeImpl impl = (MMCleanNativeImpl) nativeImpl;
        // The native side gets the category's CategoryKeys.typeOf and subtypeOf values plus the
        // item's a.
        int group = CategoryKeys.typeOf(categoryInfo);
        int index = CategoryKeys.subtypeOf(categoryInfo);
        long trashId = trashInfo.a;
        // This uses the same guard as selectTrash: the native call needs q set and a nonzero b_3.
        if (impl.q) {
            int handle = impl.b_3;
            if (handle != 0) {
                // impl.r is passed alongside the handle, and isUserDel is forwarded unchanged.
                MMCleanNativeImpl.nativeDeleteItem(handle, impl.r, group, index, trashId, isUserDel);
            }
        }
    }

    /**
     * 删除列表中选中的 trash
     *
     * @param categoryInfo   条目
     * @param trashInfoList  列表
     * @param deleteCallback 回调
     */
    public final void beginDelete(CategoryInfo categoryInfo, List<TrashInfo> trashInfoList, boolean markTrash, DeleteCallback deleteCallback) {
        // Captured before the loop changes e, so the record's cts is the value before this delete.
        long totalBefore = categoryInfo.e;
        // Sum of d over the dropped items, sent as the record's seventh field.
        long trashSize = 0;
        // A null list still produces a record with size 0 and still registers the callback.
        if (trashInfoList != null) {
            // The loop iterates a copy and refills the original with unselected items, which
            // avoids ConcurrentModificationException while removing.
            ArrayList<TrashInfo> trashCopy = new ArrayList<TrashInfo>(trashInfoList);
            trashInfoList.clear();
            for (TrashInfo next : trashCopy) {
                // An item with c set is dropped and its d comes off both e and f; the rest are put
                // back in their old order.
                if (next.c) {
                    categoryInfo.e = categoryInfo.e - next.d;
                    categoryInfo.f = categoryInfo.f - next.d;
                    trashSize = next.d + trashSize;
                    // Paths go to pendingFiles only when markTrash is set; the callers pass
                    // removeTrash's getVersion check as markTrash.
                    if (markTrash) {
                        pendingFiles.add(next.b);
                    }
                } else {
                    trashInfoList.add(next);
                }
            }
        }
        // Computed the same way as in removeTrash, so both kinds of record carry identical flag
        // fields.
        int visitCloud = ((AbstractCloudScanner) owner).getVersion() == 1 ? 4 : 3;
        int selectStatus = categoryInfo.g ? 2 : 1;

        StringBuffer report = new StringBuffer();
        // For example, a=5, getVersion 2, g set, two items with c set and d of 100 and 300, and e
        // of 1000 beforehand give "5;;1;3;2;2;400;ts-<seconds>;cts-1000".
        report.append(categoryInfo.a).append(';')
                .append(';').append(1).append(';').append(visitCloud)
                .append(';').append(selectStatus).append(';').append(2).append(';')
                .append(trashSize).append(';').append("ts").append('-')
                .append(System.currentTimeMillis() / 1000).append(';').append("cts").append('-').append(totalBefore);
        // Unlike removeTrash, this method calls no native delete.
        cleanwx.sdk.b.a(((AbstractCloudScanner) owner).getContext(), report.toString(), 1);
        // Stored after the record is sent, under the category's a.
        setCallback(categoryInfo.a, deleteCallback);
    }

    /**
     * 删除条目
     *
     * @param categoryList   列表
     * @param deleteCallback 回调
     */
    public final void deleteCategories(List<CategoryInfo> categoryList, DeleteCallback deleteCallback, boolean isUserDel) {
        CleanLog.print(2, "deleteCategoryList");
        // The callback is stored under key -1, separate from the per-category keys.
        setCallback(-1, deleteCallback);
        StringBuilder builder = new StringBuilder();
        // Joins every category's a in list order, without their children.
        for (CategoryInfo info : categoryList) {
            builder.append(info.a);
            builder.append("|");
        }
        // Drops the trailing separator, so ids 3 and 7 give "3|7". An empty list leaves the
        // builder empty.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        int visitCloud = ((AbstractCloudScanner) owner).getVersion() == 1 ? 4 : 3;
        // Holds one newline-terminated record per reported category or child, in list order, with
        // each parent's children right after its own slot.
        StringBuffer cloudTmpReport = new StringBuffer();
        for (CategoryInfo categoryInfo : categoryList) {
            // Only entries with f above 0 are reported, and children are checked even when their
            // parent is skipped.
            if (categoryInfo.f > 0) {
                // For example, a=8 with f of 500, e of 900, g unset and getVersion 1 gives
                // "8;;1;4;1;2;500;ts-<seconds>;cts-900" followed by a newline.
                int selectStatus = categoryInfo.g ? 2 : 1;
                // Unlike the single-item records, the seventh field is the current f and cts the
                // current e, since this method leaves the model unchanged.
                cloudTmpReport.append(categoryInfo.a).append(';').
                        append(';').
                        append(1).
                        append(';').append(visitCloud).
                        append(';').
                        append(selectStatus).
                        append(';').
                        append(2).
                        append(';').
                        append(categoryInfo.f).
                        append(';').
                        append("ts").
                        append('-').
                        append(System.currentTimeMillis() / 1000).
                        append(';').append("cts").append('-').
                        append(categoryInfo.e).
                        append('\n');
            }
            // Only one level of children is reported; their own children are not visited.
            ArrayList<CategoryInfo> children = categoryInfo.i;
            if (children != null && !children.isEmpty()) {
                for (CategoryInfo child : categoryInfo.i) {
                    if (child.f > 0) {
                        int selectStatus = child.g ? 2 : 1;
                        cloudTmpReport.append(child.a).append(';')
                                .append(';').append(1).append(';').append(visitCloud)
                                .append(';').append(selectStatus).append(';')
                                .append(2).append(';').append(child.f)
                                .append(';').append("ts").append('-')
                                .append(System.currentTimeMillis() / 1000).append(';')
                                .append("cts").append('-').append(child.e)
                                .append('\n');
                    }
                }
            }
        }
        String cloudReportStr = cloudTmpReport.toString();
        // The report is sent only if at least one record was appended. The native g call below
        // runs either way, with the joined ids.
        if (cloudReportStr.length() > 1) {
            cloudReportStr = ReportFormat.build(cloudReportStr, 1, 0);
            cleanwx.sdk.b.a(((AbstractCloudScanner) owner).getContext(), cloudReportStr, 1);
        }
        ((MMCleanNativeImpl) nativeImpl).g(builder.toString(), isUserDel);
    }

    /**
     * 将已选中的垃圾从列表中移除
     *
     * @param categoryInfo
     */
    public final void removeEmptyTrash(CategoryInfo categoryInfo) {
        // A null category or a null k changes nothing.
        if (categoryInfo == null || categoryInfo.k == null) {
            return;
        }
        // This follows the same copy-then-refill pattern as beginDelete: selected items are
        // dropped and their d is taken from both e and f.
        ArrayList<TrashInfo> tmpTrashList = new ArrayList<TrashInfo>(categoryInfo.k);
        categoryInfo.k.clear();
        // Same rule as in beginDelete, but no record is sent, no b is queued and no callback is
        // stored.
        for (TrashInfo trashInfo : tmpTrashList) {
            if (trashInfo.c) {
                categoryInfo.e = categoryInfo.e - trashInfo.d;
                categoryInfo.f = categoryInfo.f - trashInfo.d;
                continue;
            }
            categoryInfo.k.add(trashInfo);
        }
        // Emptying the copy drops its references once the refill is done.
        tmpTrashList.clear();
    }

    /**
     * Called with the native side's group and index. The lookup uses the same key as
     * deleteCategory, so the callback stored there is posted together with the category, possibly
     * null, and the size.
     */
    public final void onCategoryDeleted(int group, int index, long size) {
        int categoryKey = CategoryKeys.keyOf(group, index);
        CategoryInfo info = ((AbstractCloudScanner) owner).categoryMap.get(categoryKey);
        post(new CategoryResultRunnable((DeleteCallback) getCallback(categoryKey), info, size));
    }

    public final void onBatchStart() {
        // Reads the callback that deleteCategories stored under -1; it is null if no batch was
        // registered.
        post(new StartCallbackRunnable((DeleteCallback) getCallback(-1)));
    }

    public final void onBatchDeleted(long size) {
        // Posts the batch's size to the same -1 callback.
        post(new ResultCallbackRunnable((DeleteCallback) getCallback(-1), size));
    }
}
