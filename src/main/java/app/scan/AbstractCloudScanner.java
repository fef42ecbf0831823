/*
 * Base class that runs a native cleanup-scan engine and cloud lookups for one scanner version, and
 * owns the engine, its helper objects and a dedicated worker thread. Construction builds a
 * MMCleanNativeImpl with the data file chosen by resolveLibName. It hands that same engine to
 * MMCleanScanner, ClusterScanner, ClusterDeleteDelegate and TrashSelectionDelegate, and starts a
 * ScanThread whose handler runs scans, translation loads and cloud queries one at a time. Category
 * state is shared through categoryMap and categoryList: the native progress listener writes sizes
 * into it, and the select and delete methods change those sizes before passing type, subtype and
 * ids to the engine. Results go back to callers on uiHandler in messages tagged with token, so
 * release and engine rebuilds can drop pending ones. Release must come last, because it quits the
 * worker looper.
 */
package app.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import listener.CategoryCallback;
import listener.CloudQueryListener;
import listener.DeleteCallback;
import callbacks.FinishCallback;
import callbacks.QueryOptions;
import callbacks.ReportCallback;
import callbacks.ScanCallback;
import callbacks.ScanStateProvider;
import callbacks.SnapShotCallback;

import cleanwx.sdk.CategoryKeys;
import cleanwx.sdk.CleanLog;
import cleanwx.sdk.CloudClient;
import cleanwx.sdk.LibFiles;
import cleanwx.sdk.SdkState;
import cleanwx.sdk.b;
import cleanwx.sdk.TrashUtils;

import com.qihoo.cleandroid.cleanwx.sdk.cloudquery.utils.JZlib;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;
import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import config.ScanConfig;

import base.DelegateBase;

import util.ReportFormat;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractCloudScanner {
    /**
     * Counter shared by all instances; each constructor adds one and appends it to the worker
     * thread name, so two scanners of the same version still get distinct thread names.
     */
    public static AtomicLong threadSeq = new AtomicLong(0L);
    /**
     * Main-looper handler for callbacks to the caller, and every post to it is tagged with token.
     * If setUiHandler replaces it, release only clears messages on the new handler.
     */
    public Handler uiHandler;
    /**
     * Handler of this instance's ScanThread. Tasks posted here run one at a time in post order, so
     * a translation load queued by translateAsync finishes before a scan queued after it starts.
     */
    public Handler workHandler;
    /**
     * Tag object for uiHandler posts, so removeCallbacksAndMessages(token) removes only this
     * scanner's pending callbacks.
     */
    public Object token = new Object();
    /**
     * Engine shared by the scanner and all three delegates; cloudQueryAsyncWith can replace it
     * together with them. Several methods skip native calls while its handle b_3 is 0.
     */
    public MMCleanNativeImpl cleanNative = null;
    public MMCleanScanner scanner;
    public TrashSelectionDelegate trashDelegate;
    public ClusterDeleteDelegate clusterDelegate;
    public ClusterScanner queryDelegate;
    public WeakReference<Context> contextRef = null;
    /**
     * Result of the last translation load, written on the worker thread by translateAsync;
     * volatile so reads on other threads see the latest value. It is true before any load has run.
     */
    public volatile boolean isTranslateValid = true;
    public ScanStateProvider stateProvider;
    /**
     * Entries decoded from the translation data file. loadTranslation fills it only when it is
     * null or empty and then reuses it, while runCloudQuery refills it on every call and appends
     * two fixed strings.
     */
    public ArrayList translatedItems;
    /**
     * Categories keyed by CategoryKeys.keyOf(type, subtype); the code also reads it with fixed
     * keys 130 and 140, and with a category's b to find its parent. The progress listener changes
     * the stored values in place.
     */
    public ConcurrentHashMap<Integer, CategoryInfo> categoryMap;
    /**
     * Top-level categories walked by deleteAll; it is cleared together with categoryMap when the
     * engine is rebuilt.
     */
    public CopyOnWriteArrayList categoryList;
    /**
     * Null until the engine is rebuilt in cloudQueryAsyncWith, which then sets it to a new list;
     * while it is null, that rebuild check is skipped.
     */
    public ArrayList sdcardPaths = null;
    /**
     * getLibFileName's argument when the manual rule file is inserted.
     */
    public boolean libConfig;

    /**
     * Where ListCallbackRunnable and SnapshotWriteRunnable hand a native result.
     */
    public interface ResultTarget {
        void onResult();
    }

    /**
     * Holder for a ResultTarget; target stays null until it is assigned.
     */
    public static final class CleanCallback {
        public ResultTarget target;
    }

    public static final class SnapshotCallback {
        public ResultTarget target;
    }

    public abstract boolean isEnabled();

    public abstract boolean isSupported();

    /**
     * Called from this base constructor, before subclass field initializers have run, so the value
     * must not depend on them. Version 0 decodes translations with tag "1004" and any other
     * version with "2002"; version 1 writes type 4 in delete reports instead of 3.
     */
    public abstract int getVersion();

    public abstract String getCloudKey();

    public abstract String getLibFileName(boolean libConfig);

    /**
     * resolveLibName asks for full=false only when isTrans is false, SdkState is not busy and
     * SdkState is restricted; every other combination asks for full=true. It is also called during
     * construction.
     */
    public abstract String getDataFileName(boolean full);

    /**
     * The engine is created before the helpers because each of them takes it in its constructor,
     * and the progress listener is attached before any scan can be posted; workHandler is assigned
     * last.
     */
    public AbstractCloudScanner(final Context context) {
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.contextRef = new WeakReference<>(context);
        this.categoryMap = new ConcurrentHashMap();
        this.categoryList = new CopyOnWriteArrayList();
        // resolveLibName(false, true) gives the full data file unless SdkState is restricted and
        // not busy.
        this.cleanNative = new MMCleanNativeImpl(this.contextRef.get(), getVersion(), resolveLibName(false, true));
        this.scanner = new MMCleanScanner(this, this.cleanNative);
        this.queryDelegate = new ClusterScanner(this, this.cleanNative);
        this.clusterDelegate = new ClusterDeleteDelegate(this, this.cleanNative);
        this.trashDelegate = new TrashSelectionDelegate(this, this.cleanNative);
        // Copies native totals into the matching category: totalSize goes into e and selectSize
        // into f. Updates for a type and subtype with no entry in categoryMap are dropped.
        this.cleanNative.l = new ProgressListener() {
            @Override
            public final void onCategoryUpdate(int type, int subtype, long totalSize, long selectSize) {
                CategoryInfo info = AbstractCloudScanner.this.categoryMap.get(CategoryKeys.keyOf(type, subtype));
                if (info != null) {
                    info.e = totalSize;
                    info.f = selectSize;
                }
            }
        };
        // Passes the same file name that the engine was built with to LibFiles.removeOld.
        updateNativeLib(false, true);
        if (!(this.workHandler == null || this.workHandler.getLooper() == null)) {
            this.workHandler.getLooper().quit();
        }
        // Example: version 0 and the third instance created in the process give the thread name
        // s_cw-scan-0_3.
        StringBuilder sb = new StringBuilder();
        sb.append("s_cw-scan-");
        sb.append(getVersion());
        sb.append("_");
        sb.append(threadSeq.addAndGet(1));
        String name = sb.toString();
        ScanThread thread = new ScanThread(name);
        thread.start();
        // Built from the started thread's looper, so anything posted to workHandler runs on that
        // thread.
        this.workHandler = new Handler(thread.getLooper());
    }

    /**
     * Does nothing once the context has been collected; otherwise it resolves the file name with
     * the same flags and passes it to LibFiles.removeOld.
     */
    public final void updateNativeLib(boolean isTrans, boolean isRetry) {
        if (this.contextRef.get() == null) {
            return;
        }
        String libName = resolveLibName(isTrans, isRetry);
        LibFiles.removeOld(this.contextRef.get(), libName);
    }

    /**
     * Chooses between the two data file names. Traced cases: isTrans true gives full; busy gives
     * full; restricted and not busy gives not full; anything else gives full. reEnterCheck only
     * reaches branches that return full, so it never changes the result.
     */
    public final String resolveLibName(boolean isTrans, boolean reEnterCheck) {
        if (isTrans) {
            return getDataFileName(true);
        }
        if (SdkState.isBusy()) {
            return getDataFileName(true);
        }
        if (SdkState.isRestricted()) {
            return getDataFileName(false);
        }
        if (reEnterCheck) {
            return getDataFileName(true);
        }
        return getDataFileName(true);
    }

    /**
     * Returns false when the context is gone, the translation file is missing or JZlib.a fails.
     * Otherwise it decodes the file once and returns what CloudClient.translate returns for a copy
     * of the entries. A non-empty cache skips the file and library checks on later calls.
     */
    public static boolean loadTranslation(AbstractCloudScanner scanner) {
        Context context = scanner.contextRef.get();
        if (context == null) {
            return false;
        }
        if (scanner.translatedItems == null || scanner.translatedItems.isEmpty()) {
            String trans = scanner.resolveLibName(true, true);
            if (!LibFiles.exists(context, trans)) {
                CleanLog.print(2, trans + " not exit !");
                return false;
            }
            if (!JZlib.a(context)) {
                CleanLog.print(2, "tryLoadNativeLib fail !");
                return false;
            }
            scanner.updateNativeLib(true, true);
            File file = new File(scanner.contextRef.get().getFilesDir(), trans);
            // Version 0 reads entries under tag "1004", and every other version under "2002".
            if (scanner.getVersion() == 0) {
                scanner.translatedItems = (ArrayList) MMCleanNativeImpl.b(context, file.getAbsolutePath(), "1004");
            } else {
                scanner.translatedItems = (ArrayList) MMCleanNativeImpl.b(context, file.getAbsolutePath(), "2002");
            }
        }
        CleanLog.print(2, "trans size: " + scanner.translatedItems.size());
        // A copy is sent, so the client gets a list separate from translatedItems.
        return new CloudClient(context).translate(new ArrayList(scanner.translatedItems));
    }

    /**
     * Skipped entirely while SdkState is busy or restricted. Otherwise it posts a load to the
     * worker. On a false result it clears old files under the non-translation name and points the
     * engine's d at resolveLibName(false, false).
     */
    public void translateAsync() {
        if (!SdkState.isBusy() && !SdkState.isRestricted()) {
            this.workHandler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        AbstractCloudScanner.this.isTranslateValid = AbstractCloudScanner.loadTranslation(AbstractCloudScanner.this);
                        if (!AbstractCloudScanner.this.isTranslateValid) {
                            CleanLog.print(2, "isTranslateValid: false !");
                            AbstractCloudScanner.this.updateNativeLib(false, false);
                            AbstractCloudScanner.this.cleanNative.d = AbstractCloudScanner.this.resolveLibName(false, false);
                        }
                    } catch (Throwable t) {
                        // Any throwable goes to ScanConfig.report with codes 65535 and 1, so the
                        // worker thread keeps running.
                        ScanConfig.report(AbstractCloudScanner.this, 65535, 1, t);
                    }
                }
            });
        }
    }

    /**
     * Unlike loadTranslation, it never reuses the cache. Each call re-checks the file and library,
     * decodes again, appends two fixed display strings and passes a copy to CloudClient.query. The
     * list stays in translatedItems, so a later loadTranslation reuses it along with those two
     * extra entries.
     */
    public static boolean runCloudQuery(AbstractCloudScanner scanner) {
        CleanLog.print(2, "-------cloudqueryImpl---------");
        Context context = scanner.contextRef.get();
        if (context == null) {
            return false;
        }
        String trans = scanner.resolveLibName(true, true);
        if (!LibFiles.exists(context, trans)) {
            CleanLog.print(2, trans + " not exit !");
            return false;
        } else if (!JZlib.a(context)) {
            CleanLog.printError(2, "cloudqueryImpl tryLoadNativeLib fail !");
            return false;
        } else {
            scanner.updateNativeLib(true, true);
            File file = new File(scanner.contextRef.get().getFilesDir(), trans);
            if (scanner.getVersion() == 0) {
                scanner.translatedItems = (ArrayList) MMCleanNativeImpl.b(context, file.getAbsolutePath(), "1004");
            } else {
                scanner.translatedItems = (ArrayList) MMCleanNativeImpl.b(context, file.getAbsolutePath(), "2002");
            }
            CleanLog.print(2, "trans size: " + scanner.translatedItems.size());
            scanner.translatedItems.add("历史数据");
            scanner.translatedItems.add("残留的历史数据，删除后可节省空间");
            return new CloudClient(context).query(new ArrayList(scanner.translatedItems));
        }
    }

    /**
     * Same as cloudQueryAsyncWith with a default QueryOptions.
     */
    public void cloudQueryAsync(final CloudQueryListener callback) {
        cloudQueryAsyncWith(callback, new QueryOptions());
    }

    /**
     * When ScanConfig.debug is set, a cloud query with no callback is queued first. If sdcardPaths
     * is set and LibFiles.sameItems reports a difference, the engine and all helpers are rebuilt
     * before the scan. Then translateAsync and the scan are posted in that order, so any
     * translation load it queues finishes before the scan starts.
     */
    public void cloudQueryAsyncWith(final CloudQueryListener callback, final QueryOptions options) {
        if (ScanConfig.debug) {
            CleanLog.print(2, "------ cloudqueryAsync auto -----");
            cloudQueryCallback((FinishCallback) null);
        }
        ArrayList paths = this.sdcardPaths;
        if (paths != null && !LibFiles.sameItems(paths, null)) {
            CleanLog.printError(2, "scan with the different sdcard paths, need to reInit ! ");
            MMCleanNativeImpl nativeImpl = this.cleanNative;
            // Sets the engine's g flag and stops it without waiting, but only when it has a native
            // handle.
            if (nativeImpl.b_3 != 0) {
                nativeImpl.g.set(true);
                MMCleanNativeImpl.nativeStopNoWait(nativeImpl.b_3);
            }
            // Drops pending callbacks tied to the old engine before c() is called on it.
            this.uiHandler.removeCallbacksAndMessages(this.token);
            this.cleanNative.c();
            // Clears both category collections, since they hold entries from the old engine's
            // scan.
            this.categoryList.clear();
            this.categoryMap.clear();
            // Rebuilt in the same order as in the constructor; the listener here is a
            // CategoryUpdater rather than the inline one.
            this.cleanNative = new MMCleanNativeImpl(this.contextRef.get(), getVersion(), resolveLibName(false, true));
            this.scanner = new MMCleanScanner(this, this.cleanNative);
            this.queryDelegate = new ClusterScanner(this, this.cleanNative);
            this.clusterDelegate = new ClusterDeleteDelegate(this, this.cleanNative);
            this.trashDelegate = new TrashSelectionDelegate(this, this.cleanNative);
            this.cleanNative.l = new CategoryUpdater(this);
            this.sdcardPaths = new ArrayList(1);
            if (!LibFiles.isEmpty((Collection) null)) {
                this.sdcardPaths.addAll(null);
            }
        }
        translateAsync();
        this.workHandler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    AbstractCloudScanner.this.scanner.startScan(callback, options);
                } catch (Throwable t) {
                    ScanConfig.report(AbstractCloudScanner.this, 65535, 1, t);
                }
            }
        });
    }

    /**
     * Same sequence as cloudQueryAsyncWith without the storage-path check, but it posts a cluster
     * scan and reports failures with code 5.
     */
    public void cloudQueryAuto(final ScanCallback callback) {
        if (ScanConfig.debug) {
            CleanLog.print(2, "------ cloudqueryAsync auto -----");
            cloudQueryCallback((FinishCallback) null);
        }
        translateAsync();
        this.workHandler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    AbstractCloudScanner.this.scanner.startClusterScan(callback);
                } catch (Throwable t) {
                    ScanConfig.report(AbstractCloudScanner.this, 65535, 5, t);
                }
            }
        });
    }

    /**
     * Three outcomes. While SdkState is busy or restricted, the callback is posted as a
     * CallbackTask and no query runs. When ScanConfig.netWorkEnable is false, it is posted as a
     * FailureCallbackTask. Otherwise the query runs on the worker and onFinish is posted to
     * uiHandler afterwards. A null callback still lets the query run, but nothing is posted.
     */
    public void cloudQueryCallback(final FinishCallback callback) {
        if (SdkState.isBusy() || SdkState.isRestricted()) {
            if (callback != null) {
                Handler handler = this.uiHandler;
                if (handler != null) {
                    // postAtTime with the current uptime runs the task as soon as possible while
                    // attaching token, which plain post cannot do.
                    handler.postAtTime(new CallbackTask(callback), this.token, SystemClock.uptimeMillis());
                }
            }
        } else if (!ScanConfig.netWorkEnable) {
            CleanLog.print(2, "cloudqueryAsync, isNetWorkEnable: false ");
            if (callback != null) {
                Handler handler = this.uiHandler;
                if (handler != null) {
                    handler.postAtTime(new FailureCallbackTask(callback), this.token, SystemClock.uptimeMillis());
                }
            }
        } else {
            this.workHandler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        final boolean haveResult = AbstractCloudScanner.runCloudQuery(AbstractCloudScanner.this);
                        if (callback != null) {
                            Handler handler = AbstractCloudScanner.this.uiHandler;
                            if (handler != null) {
                                handler.postAtTime(new Runnable() {
                                    @Override
                                    public final void run() {
                                        callback.onFinish();
                                    }
                                }, AbstractCloudScanner.this.token, SystemClock.uptimeMillis());
                            }
                        }
                    } catch (Throwable t) {
                        // If runCloudQuery throws, no onFinish is posted; the failure only reaches
                        // ScanConfig.report.
                        ScanConfig.report(AbstractCloudScanner.this, 65535, 10, t);
                    }
                }
            });
        }
    }

    /**
     * A native snapshot is requested only when the scanner is idle and an engine exists; in every
     * other case the callback is posted right away without a snapshot. On the native path, the
     * listener's onBuildStart posts the callback.
     */
    public void createSnapShot(final SnapShotCallback callback) {
        CleanLog.print(1, "createSnapShot, isScanFinished : " + (this.scanner.scanState.get() == MMCleanScanner.STATE_IDLE));
        if (this.scanner.scanState.get() != MMCleanScanner.STATE_IDLE || this.cleanNative == null) {
            this.uiHandler.postAtTime(new SnapShotTask(callback), this.token, SystemClock.uptimeMillis());
            return;
        }
        MMCleanNativeImpl nativeImpl = this.cleanNative;
        // Replaces any earlier snapshot listener on the engine, so only the latest callback is
        // notified.
        nativeImpl.p = new SnapShotListener() {
            @Override
            public final void onBuildStart() {
                SnapShotTask snapShotTask = new SnapShotTask(callback);
                AbstractCloudScanner.this.uiHandler.postAtTime(snapShotTask, AbstractCloudScanner.this.token, SystemClock.uptimeMillis());
            }
        };
        MMCleanNativeImpl.nativeCreateSnapShot(nativeImpl.b_3, nativeImpl.r, nativeImpl.l());
    }

    /**
     * removeCategoryTrash and deleteTrash make the same delegate call; this one passes false and
     * deleteTrash passes true as the last argument.
     */
    public void removeCategoryTrash(CategoryInfo info, List<TrashInfo> trashInfoList, TrashInfo targetTrash) {
        this.clusterDelegate.removeTrash(info, trashInfoList, targetTrash, false);
    }

    public void deleteTrash(CategoryInfo info, List<TrashInfo> trashInfoList, TrashInfo targetTrash) {
        this.clusterDelegate.removeTrash(info, trashInfoList, targetTrash, true);
    }

    /**
     * A category whose b is not -1 is queried first, and TrashDeleteCallback continues the delete
     * once items arrive. Otherwise the delete starts at once, and the engine gets a request naming
     * only the children whose g is set. markTrash comes from TrashUtils.isEnabledFor for this
     * version and the category id.
     */
    public void deleteClusterCategory(CategoryInfo clusterInfo, DeleteCallback callback) {
        ClusterDeleteDelegate clusterDeleteDelegate = this.clusterDelegate;
        CleanLog.print(2, "ClusterMsg deleteClusterCategory : " + clusterInfo);
        boolean markTrash = TrashUtils.isEnabledFor(((AbstractCloudScanner) clusterDeleteDelegate.owner).getVersion(), clusterInfo.a);
        if (clusterInfo.b != -1) {
            ((AbstractCloudScanner) clusterDeleteDelegate.owner).queryCategory(clusterInfo, new TrashDeleteCallback(clusterDeleteDelegate, markTrash, callback));
        } else {
            clusterDeleteDelegate.beginDelete(clusterInfo, null, markTrash, callback);
            MMCleanNativeImpl nativeImpl = (MMCleanNativeImpl) clusterDeleteDelegate.nativeImpl;
            int type = CategoryKeys.typeOf(clusterInfo);
            int subtype = CategoryKeys.subtypeOf(clusterInfo);
            StringBuilder builder = new StringBuilder();
            // request sequence number, kept within 28 bits
            int seq = clusterDeleteDelegate.requestSeq = clusterDeleteDelegate.requestSeq + 1 & 0xfffffff;
            builder.append("array:");
            builder.append(seq);
            builder.append(",");
            // Example: sequence 5 with selected children 7 and 9 builds array:5,7;9; and with none
            // selected builds array:5, only.
            for (CategoryInfo child : clusterInfo.i) {
                if (child.g) {
                    builder.append(child.a);
                    builder.append(";");
                }
            }
            nativeImpl.j(type, subtype, builder.toString());
        }
    }

    /**
     * Passes true as the third argument; deleteClusterList makes the same call with false.
     */
    public void deleteClusters(List<CategoryInfo> categoryInfoList, DeleteCallback callback) {
        this.clusterDelegate.deleteCategories(categoryInfoList, callback, true);
    }

    /**
     * Deletes every child of the categories stored under keys 130 and 140, with the callback
     * registered under -1, the same key deleteAll uses. Ids are joined with |, so 11 and 12 give
     * 11|12 and an empty set gives an empty string. That string goes to the engine's g call last,
     * after the report is sent.
     */
    public void deleteAllClusters(final DeleteCallback callback) {
        final ClusterDeleteDelegate clusterDeleteDelegate = this.clusterDelegate;
        CleanLog.print(2, "delete all Cluster");
        clusterDeleteDelegate.setCallback(-1, callback);
        StringBuilder trashIds = new StringBuilder();
        ArrayList<CategoryInfo> categoryList = new ArrayList<>();
        CategoryInfo wechatCategory = ((AbstractCloudScanner) clusterDeleteDelegate.owner).categoryMap.get(130);
        CategoryInfo qqCategory = ((AbstractCloudScanner) clusterDeleteDelegate.owner).categoryMap.get(140);
        if (wechatCategory != null) {
            if (wechatCategory.i != null) {
                categoryList.addAll(wechatCategory.i);
            }
        }
        if (qqCategory != null) {
            if (qqCategory.i != null) {
                categoryList.addAll(qqCategory.i);
            }
        }
        Iterator<CategoryInfo> idIterator = categoryList.iterator();
        while (idIterator.hasNext()) {
            trashIds.append(idIterator.next().a);
            trashIds.append("|");
        }
        // Removes the trailing separator; skipped when nothing was appended.
        if (trashIds.length() > 0) {
            trashIds.deleteCharAt(trashIds.length() - 1);
        }
        // Version 1 writes 4 in each report line, and every other version writes 3.
        int reportType = 3;
        if (((AbstractCloudScanner) clusterDeleteDelegate.owner).getVersion() == 1) {
            reportType = 4;
        }
        // One line per category with positive f, then one per child of it with positive f:
        // id;;1;type;all;2;f;ts-seconds;cts-e, where all is 2 when g is set and 1 otherwise.
        // Example: id 7, f 100, e 300, g false, version 0, at 50 seconds gives
        // 7;;1;3;1;2;100;ts-50;cts-300.
        StringBuffer trashBuffer = new StringBuffer();
        Iterator<CategoryInfo> reportIterator = categoryList.iterator();
        while (reportIterator.hasNext()) {
            CategoryInfo categoryInfo = reportIterator.next();
            if (categoryInfo.f > 0) {
                int isAll = 1;
                if (categoryInfo.g) {
                    isAll = 2;
                }
                trashBuffer.append(categoryInfo.a);
                trashBuffer.append(";");
                trashBuffer.append(";");
                trashBuffer.append("1");
                trashBuffer.append(";");
                trashBuffer.append(reportType);
                trashBuffer.append(";");
                trashBuffer.append(isAll);
                trashBuffer.append(";");
                trashBuffer.append(2);
                trashBuffer.append(";");
                trashBuffer.append(categoryInfo.f);
                trashBuffer.append(";");
                trashBuffer.append("ts");
                trashBuffer.append("-");
                trashBuffer.append(System.currentTimeMillis() / 1000);
                trashBuffer.append(";");
                trashBuffer.append("cts");
                trashBuffer.append("-");
                trashBuffer.append(categoryInfo.e);
                trashBuffer.append("\n");
            }
            if (categoryInfo.i != null && !categoryInfo.i.isEmpty()) {
                Iterator<CategoryInfo> childIterator = categoryInfo.i.iterator();
                while (childIterator.hasNext()) {
                    CategoryInfo c = childIterator.next();
                    if (c.f > 0) {
                        int childIsAll = 1;
                        if (c.g) {
                            childIsAll = 2;
                        }
                        trashBuffer.append(c.a);
                        trashBuffer.append(";");
                        trashBuffer.append(";");
                        trashBuffer.append("1");
                        trashBuffer.append(";");
                        trashBuffer.append(reportType);
                        trashBuffer.append(";");
                        trashBuffer.append(childIsAll);
                        trashBuffer.append(";");
                        trashBuffer.append(2);
                        trashBuffer.append(";");
                        trashBuffer.append(c.f);
                        trashBuffer.append(";");
                        trashBuffer.append("ts");
                        trashBuffer.append("-");
                        trashBuffer.append(System.currentTimeMillis() / 1000);
                        trashBuffer.append(";");
                        trashBuffer.append("cts");
                        trashBuffer.append("-");
                        trashBuffer.append(c.e);
                        trashBuffer.append("\n");
                    }
                }
            }
        }
        String batchLog = trashBuffer.toString();
        // A length above 1 means at least one line was written, so no report is sent when every f
        // is 0 or less.
        if (batchLog.length() > 1) {
            String log = ReportFormat.build(batchLog, 1, 0);
            b.a(((AbstractCloudScanner) clusterDeleteDelegate.owner).getContext(), log, 1);
        }
        ((MMCleanNativeImpl) clusterDeleteDelegate.nativeImpl).g(trashIds.toString(), true);
    }

    /**
     * Same report and delete sequence as deleteAllClusters, but it walks the top-level
     * categoryList entries and their direct children instead of the children under keys 130 and
     * 140.
     */
    public void deleteAll(DeleteCallback callback) {
        ClusterDeleteDelegate clusterDeleteDelegate = this.clusterDelegate;
        CleanLog.print(2, "delete all");
        clusterDeleteDelegate.setCallback(-1, callback);
        StringBuilder trashIds = new StringBuilder();
        for (CategoryInfo info : (CopyOnWriteArrayList<CategoryInfo>) ((AbstractCloudScanner) clusterDeleteDelegate.owner).categoryList) {
            trashIds.append(info.a);
            trashIds.append("|");
        }
        if (trashIds.length() > 0) {
            trashIds.deleteCharAt(trashIds.length() - 1);
        }
        int reportType = 3;
        if (((AbstractCloudScanner) clusterDeleteDelegate.owner).getVersion() == 1) {
            reportType = 4;
        }
        StringBuffer trashBuffer = new StringBuffer();
        for (CategoryInfo categoryInfo : (CopyOnWriteArrayList<CategoryInfo>) ((AbstractCloudScanner) clusterDeleteDelegate.owner).categoryList) {
            if (categoryInfo.f > 0) {
                int isAll = 1;
                if (categoryInfo.g) {
                    isAll = 2;
                }
                trashBuffer.append(categoryInfo.a);
                trashBuffer.append(";");
                trashBuffer.append(";");
                trashBuffer.append("1");
                trashBuffer.append(";");
                trashBuffer.append(reportType);
                trashBuffer.append(";");
                trashBuffer.append(isAll);
                trashBuffer.append(";");
                trashBuffer.append(2);
                trashBuffer.append(";");
                trashBuffer.append(categoryInfo.f);
                trashBuffer.append(";");
                trashBuffer.append("ts");
                trashBuffer.append("-");
                trashBuffer.append(System.currentTimeMillis() / 1000);
                trashBuffer.append(";");
                trashBuffer.append("cts");
                trashBuffer.append("-");
                trashBuffer.append(categoryInfo.e);
                trashBuffer.append("\n");
            }
            if (categoryInfo.i != null && !categoryInfo.i.isEmpty()) {
                for (CategoryInfo c : categoryInfo.i) {
                    if (c.f > 0) {
                        int childIsAll = 1;
                        if (c.g) {
                            childIsAll = 2;
                        }
                        trashBuffer.append(c.a);
                        trashBuffer.append(";");
                        trashBuffer.append(";");
                        trashBuffer.append("1");
                        trashBuffer.append(";");
                        trashBuffer.append(reportType);
                        trashBuffer.append(";");
                        trashBuffer.append(childIsAll);
                        trashBuffer.append(";");
                        trashBuffer.append(2);
                        trashBuffer.append(";");
                        trashBuffer.append(c.f);
                        trashBuffer.append(";");
                        trashBuffer.append("ts");
                        trashBuffer.append("-");
                        trashBuffer.append(System.currentTimeMillis() / 1000);
                        trashBuffer.append(";");
                        trashBuffer.append("cts");
                        trashBuffer.append("-");
                        trashBuffer.append(c.e);
                        trashBuffer.append("\n");
                    }
                }
            }
        }
        String batchLog = trashBuffer.toString();
        if (batchLog.length() > 1) {
            String log = ReportFormat.build(batchLog, 1, 0);
            b.a(((AbstractCloudScanner) clusterDeleteDelegate.owner).getContext(), log, 1);
        }
        ((MMCleanNativeImpl) clusterDeleteDelegate.nativeImpl).g(trashIds.toString(), true);
    }

    public void setStateProvider(ScanStateProvider provider) {
        this.stateProvider = provider;
    }

    /**
     * Empty string when no provider is set.
     */
    public String getStateString() {
        return this.stateProvider != null ? this.stateProvider.getStateName() : "";
    }

    /**
     * False when no provider is set; context and TAG are not read.
     */
    public boolean isStateReady(Context context, String TAG) {
        return this.stateProvider != null ? this.stateProvider.isReady() : false;
    }

    /**
     * Replaces the engine's report listener on every call, so only the latest callback gets a
     * report; the listener calls it directly, on whatever thread delivers the report.
     */
    public void getReport(final ReportCallback callback) {
        MMCleanNativeImpl nativeImpl = this.cleanNative;
        nativeImpl.o = new ReportListener() {
            @Override
            public final void onReportBack(String report) {
                callback.report(report);
            }
        };
        MMCleanNativeImpl.nativeGetReport(nativeImpl.b_3, nativeImpl.r);
    }

    /**
     * Registers the callback under the category id a and calls h for the type and subtype. It asks
     * the engine for items only while q is set and a handle exists; otherwise no item request is
     * made.
     */
    public void queryCategory(CategoryInfo categoryInfo, CategoryCallback callback) {
        ClusterScanner clusterQueryDelegate = this.queryDelegate;
        CleanLog.print(2, "query " + categoryInfo);
        clusterQueryDelegate.setCallback(categoryInfo.a, callback);
        MMCleanNativeImpl nativeImpl = (MMCleanNativeImpl) clusterQueryDelegate.nativeImpl;
        int type = CategoryKeys.typeOf(categoryInfo);
        int subtype = CategoryKeys.subtypeOf(categoryInfo);
        nativeImpl.h(type, subtype);
        if (nativeImpl.q && nativeImpl.b_3 != 0) {
            MMCleanNativeImpl.nativeGetItems(nativeImpl.b_3, nativeImpl.r, type, subtype);
        }
    }

    /**
     * Same registration and h call as queryCategory, but the cluster item request is always made,
     * with no check of q or the handle.
     */
    public void queryClusterAsync(CategoryInfo categoryInfo, CategoryCallback callback) {
        ClusterScanner clusterQueryDelegate = this.queryDelegate;
        CleanLog.print(2, "queryClusterAsync " + categoryInfo);
        clusterQueryDelegate.setCallback(categoryInfo.a, callback);
        MMCleanNativeImpl nativeImpl = (MMCleanNativeImpl) clusterQueryDelegate.nativeImpl;
        int type = CategoryKeys.typeOf(categoryInfo);
        int subtype = CategoryKeys.subtypeOf(categoryInfo);
        nativeImpl.h(type, subtype);
        MMCleanNativeImpl.nativeClusterGetItems(nativeImpl.b_3, nativeImpl.r, type, subtype);
        CleanLog.print(2, "ClusterMsg queryClusterAsync getItems " + categoryInfo);
    }

    /**
     * Three paths. A given selection list starts the delete with that list. Otherwise, a category
     * whose b is not -1 is queried first and ScanCompleteCallback continues. Otherwise the delete
     * starts with a null list. Both direct paths then call the engine's i with the category's type
     * and subtype.
     */
    public void deleteCategory(CategoryInfo info, List<TrashInfo> selectTrashList, DeleteCallback callback) {
        ClusterDeleteDelegate clusterDeleteDelegate = this.clusterDelegate;
        CleanLog.print(2, "delete category : " + info);
        boolean markTrash = TrashUtils.isEnabledFor(((AbstractCloudScanner) clusterDeleteDelegate.owner).getVersion(), info.a);
        if (selectTrashList != null) {
            clusterDeleteDelegate.beginDelete(info, selectTrashList, markTrash, callback);
            ((MMCleanNativeImpl) clusterDeleteDelegate.nativeImpl).i(CategoryKeys.typeOf(info), CategoryKeys.subtypeOf(info));
        } else if (info.b != -1) {
            ((AbstractCloudScanner) clusterDeleteDelegate.owner).queryCategory(info, new ScanCompleteCallback(clusterDeleteDelegate, markTrash, callback));
        } else {
            clusterDeleteDelegate.beginDelete(info, null, markTrash, callback);
            ((MMCleanNativeImpl) clusterDeleteDelegate.nativeImpl).i(CategoryKeys.typeOf(info), CategoryKeys.subtypeOf(info));
        }
    }

    public void deleteClusterList(List<CategoryInfo> infoList, DeleteCallback callback) {
        this.clusterDelegate.deleteCategories(infoList, callback, false);
    }

    /**
     * Makes the same h call that queryCategory makes before it requests items.
     */
    public void cancelCategory(CategoryInfo info) {
        this.cleanNative.h(CategoryKeys.typeOf(info), CategoryKeys.subtypeOf(info));
    }

    /**
     * For a category with children, each child is selected through the delegate and its trash
     * collected, and the category's f becomes e or 0. For a leaf, its own trash is collected and
     * the parent found under b is recomputed from all siblings. All collected trash ids then go to
     * the engine in one call.
     */
    public void selectCategory(CategoryInfo info, boolean select) {
        TrashSelectionDelegate trashSelectionDelegate = this.trashDelegate;
        long selectedSize = 0L;
        // Set before the branch; the branch with children sets the same values again after they
        // are processed.
        info.f = select ? info.e : 0L;
        info.g = select;
        ArrayList<TrashInfo> trashList = new ArrayList<>();
        int index = 0;
        if (info.i != null && !info.i.isEmpty()) {
            for (CategoryInfo child : info.i) {
                if (child.k != null) {
                    trashList.addAll(child.k);
                }
                trashSelectionDelegate.selectCategoryItems(child, select);
            }
            if (select) {
                info.f = info.e;
            } else {
                info.f = 0L;
            }
            info.g = select;
        } else {
            if (info.k != null) {
                trashList.addAll(info.k);
            }
            trashSelectionDelegate.selectCategoryItems(info, select);
            // Example: siblings with f 100, e 100 and f 0, e 50 give the parent f 100, e 150 and g
            // false; g is true only when the two sums are equal.
            CategoryInfo parent = ((AbstractCloudScanner) trashSelectionDelegate.owner).categoryMap.get(info.b);
            if (parent != null) {
                if (parent.i != null && !parent.i.isEmpty()) {
                    long totalSize = 0L;
                    for (CategoryInfo sibling : parent.i) {
                        selectedSize += sibling.f;
                        totalSize += sibling.e;
                    }
                    parent.f = selectedSize;
                    parent.e = totalSize;
                    parent.g = selectedSize == totalSize;
                }
            }
        }
        long[] trashIds = new long[trashList.size()];
        // TrashUtils.markTrash is applied to each collected item only when it is enabled for this
        // version and category id.
        boolean markTrash = TrashUtils.isEnabledFor(((AbstractCloudScanner) trashSelectionDelegate.owner).getVersion(), info.a);
        for (; index < trashList.size(); index++) {
            TrashInfo trash = trashList.get(index);
            trashIds[index] = trash.a;
            if (markTrash) {
                TrashUtils.markTrash(trash.b, select);
            }
        }
        // The ids were already copied into the array, so clearing the list does not affect the
        // engine call.
        trashList.clear();
        ((MMCleanNativeImpl) trashSelectionDelegate.nativeImpl).e(CategoryKeys.typeOf(info), CategoryKeys.subtypeOf(info), select, trashIds);
    }

    public void selectTrash(CategoryInfo info, TrashInfo trash, boolean enable) {
        this.trashDelegate.selectTrash(info, trash, enable);
    }

    /**
     * Only items whose c differs from enable add their d to changedSize, which then adjusts
     * info.f. Example: d values 10, 20 and 30, with the second already enabled and enable true,
     * add 40. Every id still goes to the engine, including unchanged ones.
     */
    public void selectTrashItems(CategoryInfo info, List<TrashInfo> trashList, boolean enable) {
        DelegateBase delegate = this.trashDelegate;
        long[] trashIds = new long[trashList.size()];
        boolean markTrash = TrashUtils.isEnabledFor(((AbstractCloudScanner) delegate.owner).getVersion(), info.a);
        long changedSize = 0L;
        for (int index = 0; index < trashList.size(); index++) {
            TrashInfo trash = trashList.get(index);
            trashIds[index] = trash.a;
            if (trash.c != enable) {
                trash.c = enable;
                changedSize += trash.d;
            }
            if (markTrash) {
                TrashUtils.markTrash(trash.b, enable);
            }
        }
        if (enable) {
            info.f += changedSize;
        } else {
            info.f -= changedSize;
        }
        ((MMCleanNativeImpl) delegate.nativeImpl).e(CategoryKeys.typeOf(info), CategoryKeys.subtypeOf(info), enable, trashIds);
    }

    /**
     * Sets sizes for the whole category at once: info and each direct child get f equal to e when
     * enabling, or 0 otherwise. A null trash list is allowed. The engine select is sent with an
     * empty string, and only while q is set and a handle exists.
     */
    public void selectTrashList(CategoryInfo info, List<TrashInfo> trashList, boolean enable) {
        DelegateBase delegate = this.trashDelegate;
        info.f = enable ? info.e : 0L;
        if (info.i != null && !info.i.isEmpty()) {
            for (CategoryInfo child : info.i) {
                child.f = enable ? child.e : 0L;
            }
        }
        if (trashList != null) {
            Iterator<TrashInfo> iterator = trashList.iterator();
            while (iterator.hasNext()) {
                iterator.next().c = enable;
            }
        }
        MMCleanNativeImpl nativeImpl = (MMCleanNativeImpl) delegate.nativeImpl;
        int type = CategoryKeys.typeOf(info);
        int subtype = CategoryKeys.subtypeOf(info);
        if (nativeImpl.q) {
            int handle = nativeImpl.b_3;
            if (handle != 0) {
                MMCleanNativeImpl.nativeSelect(handle, nativeImpl.r, type, subtype, enable, "");
            }
        }
    }

    /**
     * Makes the same delegate call as selectTrash with the same arguments.
     */
    public void deleteTrashItem(CategoryInfo info, TrashInfo trash, boolean enable) {
        this.trashDelegate.selectTrash(info, trash, enable);
    }

    /**
     * Null once the context has been collected.
     */
    public Context getContext() {
        return this.contextRef.get();
    }

    /**
     * Messages already posted to the previous handler are not removed by release, which clears
     * only the current one.
     */
    public void setUiHandler(Handler handler) {
        this.uiHandler = handler;
    }

    /**
     * Stops only the cluster scan and leaves the engine and worker thread running; it does nothing
     * when there is no engine or handle.
     */
    public void stopClusterNotQuit() {
        CleanLog.print(2, "------stopClusterNotQuit--------");
        if (this.cleanNative != null) {
            MMCleanNativeImpl nativeImpl = this.cleanNative;
            if (nativeImpl.b_3 != 0) {
                MMCleanNativeImpl.nativeClusterStop(nativeImpl.b_3, nativeImpl.r);
            }
        }
    }

    /**
     * Same guard as stopClusterNotQuit, but it calls the general native stop.
     */
    public void stopNotQuit() {
        CleanLog.print(2, "------stopNotQuit--------");
        if (this.cleanNative != null) {
            MMCleanNativeImpl nativeImpl = this.cleanNative;
            if (nativeImpl.b_3 != 0) {
                MMCleanNativeImpl.nativeStopNotQuit(nativeImpl.b_3);
            }
        }
    }

    /**
     * The engine's g flag is set and it is stopped without waiting. QuitHandlerTask is then queued
     * behind any pending worker tasks, calls c() and quits the looper. Finally this scanner's
     * pending UI callbacks and TrashUtils are cleared. Once the looper has quit, later posts to
     * workHandler do not run, so the instance cannot scan again.
     */
    public void release(long waitTime) {
        if (!(this.cleanNative == null || this.cleanNative.b_3 == 0)) {
            this.cleanNative.g.set(true);
            MMCleanNativeImpl.nativeStopNoWait(this.cleanNative.b_3);
        }
        if (this.workHandler != null) {
            this.workHandler.post(new QuitHandlerTask(this.workHandler, this.cleanNative));
        }
        this.uiHandler.removeCallbacksAndMessages(this.token);
        TrashUtils.clear();
    }

    /**
     * Creates the directory when it is absent, and dumps only when the engine has a handle; with
     * no handle, only the directory is created.
     */
    public void dumpData(String dirPath) {
        File fileDir = new File(dirPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        MMCleanNativeImpl nativeImpl = this.cleanNative;
        if (nativeImpl.b_3 != 0) {
            MMCleanNativeImpl.nativeDumpData(nativeImpl.b_3, nativeImpl.r, dirPath);
        }
    }
}
