/*
 * Drives the native junk scan and reports it to the CloudQueryListener kept as callback 0.
 * startScan returns at once while busy, replays the stored categories when idle, and otherwise
 * clears the owner's categories, joins the scan roots with '|' and starts the native query.
 * updateCategory and onCategoryFound build the category tree and per-category progress, which a
 * self-reposting tick reports every 500 ms until onScanFinish sets finished. startClusterScan runs
 * a separate query under two fixed roots, 130 and 140, whose results arrive through the inner
 * SessionTask.
 */
package app.scan;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import cleanwx.sdk.CategoryKeys;
import cleanwx.sdk.ar;
import cleanwx.sdk.CleanLog;
import cleanwx.sdk.SdkState;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import listener.CloudQueryListener;
import callbacks.QueryOptions;
import callbacks.ScanCallback;
import base.DelegateBase;
import config.SdkConfig;

/**
 * Default scan entry
 */
public final class MMCleanScanner extends DelegateBase implements ScanHost {

    /**
     * scanState is 0 at first and after a failed start, STATE_BUSY while a scan runs, and
     * STATE_IDLE when startScan should replay stored results.
     */
    protected static final int STATE_BUSY = 1;
    protected static final int STATE_IDLE = 2;
    public AtomicInteger scanState;
    /**
     * Shared state: updateCategory fills progressMap, onCategoryListReady sets maxProgress,
     * onScanFinish sets finished.
     */
    public ScanStateHolder progressTracker;
    /**
     * Computed once from the owner's context; used as scan roots when isSupported() is false.
     */
    public ArrayList rootPaths;
    public QueryOptions resultHandler;
    public long cacheTime;
    public ScanCallback listener;
    public long scanStartTime;
    public int retryCount;
    public HashMap categoryMap;
    /**
     * Each tick reports progress plus size and count totals, then reposts itself 500 ms later
     * until finished is true.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public final void run() {
            final AbstractCloudScanner scn = (AbstractCloudScanner) owner;
            if (!progressTracker.finished) {
                long fileSize = 0;
                long fileCount = 0;
                // Only root categories are summed; children sit in their parent's i list. The
                // copy-on-write list lets this loop run while categories are still being added.
                for (CategoryInfo info : (CopyOnWriteArrayList<CategoryInfo>) scn.categoryList) {
                    fileSize += info.e;
                    fileCount += info.f;
                }
                CloudQueryListener callback = (CloudQueryListener) getCallback(0);
                ScanStateHolder tracker = progressTracker;
                int progress;
                if (tracker.finished) {
                    progress = 100;
                } else {
                    // overall progress is the sum of the per-category progress values
                    float sum = 0.0F;
                    // Example: with four roots maxProgress is 25, so two finished roots plus one
                    // at 3.5 give 53.5, reported as 53.
                    for (CategoryInfo info : (CopyOnWriteArrayList<CategoryInfo>) tracker.scanner.categoryList) {
                        Float value = tracker.progressMap.get(info.a);
                        if (value != null) {
                            sum += value;
                        }
                    }
                    progress = (int) sum;
                }
                CleanLog.print(2, "scan progress : " + progress);
                callback.onProgress(progress, fileSize, fileCount);
                AbstractCloudScanner cloudScanner = (AbstractCloudScanner) owner;
                // Posting under token allows pending ticks to be removed by that token.
                cloudScanner.uiHandler.postAtTime(progressRunnable, cloudScanner.token, SystemClock.uptimeMillis() + 500);
            }
        }
    };

    /**
     * Setting impl.h is what lets startScan find this instance again through nativeImpl.h.
     */
    public MMCleanScanner(AbstractCloudScanner cleanScanner, MMCleanNativeImpl impl) {
        super(cleanScanner, impl);
        scanStartTime = 0L;
        retryCount = 0;
        scanState = new AtomicInteger(0);
        categoryMap = new HashMap();
        progressTracker = new ScanStateHolder(cleanScanner);
        impl.h = this;
        rootPaths = ar.a(cleanScanner.contextRef.get());
    }

    /**
     * The raw id becomes a map key with subtype -1; an id with no mapped category, such as one
     * dropped by interceptCategory, is ignored.
     */
    public final void updateCategory(int id, long fileSize, long fileCount, boolean isLeaf) {
        int categoryId = CategoryKeys.keyOf(id, -1);
        CategoryInfo info = ((AbstractCloudScanner) owner).categoryMap.get(categoryId);
        if (info != null) {
            info.e = fileSize;
            info.h = isLeaf;
            // The count is stored only on a leaf update, and each existing child of a leaf is
            // passed to cancelCategory.
            if (isLeaf) {
                info.f = fileCount;
                if (info.i != null && !info.i.isEmpty()) {
                    for (CategoryInfo category : info.i)
                        ((AbstractCloudScanner) owner).cancelCategory(category);
                }
            }
            ScanStateHolder tracker = progressTracker;
            // A leaf jumps to maxProgress; otherwise each update adds 0.5. With maxProgress 25 the
            // value stops at 24.5, since 25.0 fails the check, until a leaf update arrives.
            if (info.h) {
                tracker.progressMap.put(info.a, tracker.maxProgress * 1.0F);
            } else {
                // unfinished categories creep forward but stay below their maximum
                float progress = (tracker.progressMap.get(info.a) != null ? tracker.progressMap.get(info.a).floatValue() : 0.0F) + 0.5F;
                if (progress < tracker.maxProgress) {
                    tracker.progressMap.put(info.a, progress);
                }
            }
        }
    }

    public final void onCategoryFound(CategoryInfo categoryInfo) {
        int parentId;
        final CategoryInfo parent;
        final AbstractCloudScanner scn = (AbstractCloudScanner) owner;
        // c and d are converted only when SdkState is neither busy nor restricted and a context is
        // available.
        if (!SdkState.isBusy() && !SdkState.isRestricted()) {
            Context ctx = scn.getContext();
            if (ctx != null) {
                cleanwx.sdk.e_2 nameUtil = cleanwx.sdk.e_2.a(ctx, SdkConfig.converterKey);
                if (nameUtil != null) {
                    categoryInfo.c = nameUtil.a(categoryInfo.c);
                    categoryInfo.d = nameUtil.a(categoryInfo.d);
                }
            }
        }
        CleanLog.print(2, "found category : " + categoryInfo);
        CloudQueryListener callback = (CloudQueryListener) getCallback(0);
        // An intercepted category is never mapped, so later updates for it are ignored.
        if (callback != null && callback.interceptCategory(categoryInfo)) {
            CleanLog.print(2, "intercept category : " + categoryInfo);
            return;
        }
        // The category is mapped before its parent is looked up, so a child of an unknown parent
        // is reachable by key but in no list; parents must arrive first.
        scn.categoryMap.put(categoryInfo.a, categoryInfo);
        parentId = categoryInfo.b;
        if (parentId == -1) {
            scn.categoryList.add(categoryInfo);
        } else {
            parent = scn.categoryMap.get(parentId);
            if (parent == null) {
                return;
            }
            if (parent.i == null) {
                parent.i = new ArrayList();
            }
            parent.i.add(categoryInfo);
        }
    }

    /**
     * Joins with '|', also before the first path if the builder already has text: ['/a', '/b'] on
     * an empty builder gives '/a|/b'.
     */
    public final void appendPaths(StringBuilder rootPathSb, List<String> pathList) {
        for (String path : pathList) {
            if (rootPathSb.length() != 0) {
                rootPathSb.append("|");
            }
            rootPathSb.append(path);
        }
    }

    public final void startClusterScan(ScanCallback listener) {
        MMCleanNativeImpl nativeImpl = (MMCleanNativeImpl) this.nativeImpl;
        nativeImpl.m = clusterCallback;
        this.listener = listener;
        if (resultHandler == null) {
            resultHandler = new QueryOptions();
        }
        // q keeps the result of k(), so k() runs again only until it returns true.
        if (!nativeImpl.q) {
            nativeImpl.q = nativeImpl.k();
        }
        // Nothing runs without a nonzero b_3. The two roots are mapped but kept out of
        // categoryList, with empty child lists for onGroupFound to fill.
        if (nativeImpl.b_3 != 0) {
            ClusterCallback callback = nativeImpl.m;
            if (callback != null) {
                CleanLog.print(1, "ClusterMsg scan start");
                AbstractCloudScanner scn = (AbstractCloudScanner) owner;
                CategoryInfo category0 = new CategoryInfo();
                category0.a = 130;
                category0.b = -1;
                category0.i = new ArrayList();
                scn.categoryMap.put(category0.a, category0);
                CategoryInfo category1 = new CategoryInfo();
                category1.a = 140;
                category1.b = -1;
                category1.i = new ArrayList();
                scn.categoryMap.put(category1.a, category1);

                post(new ScanStartRunnable((SessionTask) callback));
            }
            // The query runs even when m is null; after an UnsatisfiedLinkError it is tried once
            // more and a second error propagates.
            try {
                MMCleanNativeImpl.nativeClusterQuery(nativeImpl.b_3, nativeImpl.r, "ID:130:6,13|140:6,14");
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                MMCleanNativeImpl.nativeClusterQuery(nativeImpl.b_3, nativeImpl.r, "ID:130:6,13|140:6,14");
            }
        }
    }

    public final void startScan(CloudQueryListener listener, QueryOptions options) {
        int state = scanState.get();
        if (state == STATE_BUSY) {
            return;
        }
        // The replay uses this listener only for this call; it is not stored as callback 0.
        if (state == STATE_IDLE) {
            CleanLog.print(1, "return with cached data");
            final CloudQueryListener callback = listener;
            post(new Runnable() {

                @Override
                public void run() {
                    final AbstractCloudScanner scn = (AbstractCloudScanner) owner;
                    callback.onStart();
                    callback.onCategoryList(scn.categoryList);

                    long totalSize = 0;
                    long count = 0;
                    for (CategoryInfo info : (CopyOnWriteArrayList<CategoryInfo>) scn.categoryList) {
                        totalSize += info.e;
                        count += info.f;
                    }
                    callback.onFinish(totalSize, count);

                }
            });
            return;
        }
        // From here the listener is callback 0, read by the tick and the callbacks; busy is set
        // before native work so a repeated call returns early.
        scanStartTime = System.currentTimeMillis();
        setCallback(0, listener);
        resultHandler = options;
        scanState.set(STATE_BUSY);
        // 4 when CleanLog.a is 2, else 0; it reaches the native side through f.
        int scanType = CleanLog.a == 2 ? 4 : 0;

        MMCleanNativeImpl nativeImpl = (MMCleanNativeImpl) this.nativeImpl;
        nativeImpl.f = scanType;
        AbstractCloudScanner scn = (AbstractCloudScanner) owner;
        // Clearing drops the previous scan's categories, so a later replay cannot report them.
        scn.categoryList.clear();
        scn.categoryMap.clear();
        StringBuilder rootPathSb = new StringBuilder();
        // When supported, the only root is the cloud key, and with isEnabled() the rule file is
        // inserted before the query; otherwise rootPaths is used, if set.
        if (scn.isSupported()) {
            CleanLog.print(1, "app in sandbox");
            List<String> cloudRoot = new ArrayList<String>(1);
            cloudRoot.add(scn.getCloudKey());
            appendPaths(rootPathSb, cloudRoot);

            if (scn.isEnabled()) {
                String libFileName = scn.getLibFileName(scn.libConfig);
                if (!nativeImpl.q) {
                    nativeImpl.q = nativeImpl.k();
                }
                if (nativeImpl.b_3 != 0) {
                    CleanLog.print(1, "insertManualRule: " + libFileName);
                    MMCleanNativeImpl.nativeInsertManualRule(nativeImpl.b_3, nativeImpl.r, libFileName);
                }
            }
        } else if (rootPaths != null) {
            appendPaths(rootPathSb, rootPaths);
        }
        String rootPath = rootPathSb.toString();
        CleanLog.print(2, "scan root path list : " + rootPath);
        QueryOptions queryOptions = resultHandler;
        if (!nativeImpl.q) {
            nativeImpl.q = nativeImpl.k();
        }
        // Nothing is started or posted unless the native handle exists and setup succeeded.
        // scanState then goes back to 0, so a later start tries again.
        if (nativeImpl.b_3 != 0 && nativeImpl.q) {
            nativeImpl.r = 0;
            nativeImpl.e = queryOptions;
            // host is this instance once the constructor ran on this nativeImpl; it posts the
            // start notice and schedules the first tick under the owner's token.
            ScanHost host = nativeImpl.h;
            if (host != null) {
                MMCleanScanner scanHost = (MMCleanScanner) host;
                CleanLog.print(1, "scan start");
                CloudQueryListener scanListener = (CloudQueryListener) scanHost.getCallback(0);
                scanHost.post(new StartListenerRunnable(scanListener));
                AbstractCloudScanner cloudScanner = (AbstractCloudScanner) scanHost.owner;
                cloudScanner.uiHandler.postAtTime(scanHost.progressRunnable, cloudScanner.token, SystemClock.uptimeMillis() + 500);
            }
            nativeImpl.g.set(false);
            // The query is told whether it runs on the main thread and, like the cluster query, is
            // tried once more after UnsatisfiedLinkError.
            boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
            CleanLog.print(1, "scanType: 0");
            try {
                MMCleanNativeImpl.nativeQuery(nativeImpl.b_3, nativeImpl.r, rootPath, onMainThread);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                MMCleanNativeImpl.nativeQuery(nativeImpl.b_3, nativeImpl.r, rootPath, onMainThread);
            }
        } else {
            scanState.set(0);
        }
    }

    public SessionTask clusterCallback = new SessionTask();

    /**
     * The native junk scan's list is complete: each root category may add 100 / n to the progress.
     */
    public final void onCategoryListReady() {
        AbstractCloudScanner scn = (AbstractCloudScanner) owner;
        // Example: three roots give 100 / 3 = 33 by integer division, so the summed progress can
        // reach only 99.
        progressTracker.maxProgress = scn.categoryList.isEmpty() ? 100 : 100 / scn.categoryList.size();
        post(new ListenerStartRunnable(this, (CloudQueryListener) getCallback(0)));
    }

    /**
     * The native walk is over; the totals are checked and reported from the work thread.
     */
    public final void onScanFinish() {
        // finished is set first, so the next tick stops rescheduling.
        progressTracker.finished = true;
        ((AbstractCloudScanner) owner).workHandler.post(new ScanRunnable(this, (CloudQueryListener) getCallback(0)));
    }

    public final void onSnapShotScanResult(boolean success) {
        post(new SnapshotResultRunnable(this, success));
    }

    /**
     * Start, step and finish events are posted as runnables; group, filter and update calls change
     * the owner's categories on the calling thread.
     */
    public final class SessionTask implements ClusterCallback {
        public final MMCleanScanner outer = MMCleanScanner.this;

        public void onCategoryStart(int categoryId) {
            post(new CategoryInfoRunnable(this, categoryId));
        }

        // A group of equal files goes under its root (130 or 140).
        public void onGroupFound(CategoryInfo group) {
            // A group whose root b is not mapped, for example after startScan cleared the map, is
            // dropped and not mapped.
            AbstractCloudScanner scn = (AbstractCloudScanner) owner;
            CategoryInfo root = scn.categoryMap.get(group.b);
            if (root != null) {
                scn.categoryMap.put(group.a, group);
                root.i.add(group);
            }
        }

        public void onStep(int done, int total, String path) {
            post(new ScanStepRunnable(this, done, total, path));
        }

        public void onFinish(long elapsed, List categories) {
            post(new ScanFinishRunnable(this, elapsed, categories));
        }

        /**
         * Keeps, in place, only children whose k list has two or more items: children with 1, 2
         * and 5 items leave the last two. A null category is returned as is.
         */
        public CategoryInfo filterCategory(CategoryInfo category) {
            ArrayList<CategoryInfo> subCategories = new ArrayList<CategoryInfo>();
            if (category != null && category.i != null) {
                for (CategoryInfo info : category.i) {
                    if (info.k != null && info.k.size() >= 2) {
                        subCategories.add(info);
                    }
                }
                category.i.clear();
                category.i.addAll(subCategories);
            }
            return category;

        }

        /**
         * Same size, leaf and cancel handling as updateCategory, without touching progressTracker.
         */
        public void onCategoryUpdate(int categoryId, long fileSize, long fileCount, boolean isLeaf) {
            AbstractCloudScanner scn = (AbstractCloudScanner) owner;
            int correctedId = CategoryKeys.keyOf(categoryId, -1);
            CategoryInfo info = scn.categoryMap.get(correctedId);
            if (info != null) {
                info.e = fileSize;
                info.h = isLeaf;
                if (isLeaf) {
                    info.f = fileCount;
                    if (info.i != null && !info.i.isEmpty()) {
                        for (CategoryInfo category : info.i) {
                            scn.cancelCategory(category);
                        }
                    }
                }
            }
        }
    }
}
