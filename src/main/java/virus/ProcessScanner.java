/*
 * Walks the installed packages one per 100 ms tick on the main looper, collecting dangerous
 * package names and telling listeners at the start, at each step and at the end. startScan either
 * begins afresh or, while a scan is still marked running, resumes at the saved index. Either way
 * it first disposes the pending step, so only one step chain is ever queued. The state is
 * unsynchronized and the steps run on the main thread, so callers belong there too.
 */
package virus;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.clean.aqqlws.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.AppContextHolder;
import io.reactivex.rxjava3.disposables.Disposable;
import scan.ScanListener;
import scanmodel.ScanProgress;

/**
 * Scans the installed apps, one progress step each, on the main thread. An app is a danger when it
 * is not a system app and requests every permission in R.array.virus_danger_permissions. Disposing
 * scanDisposable pauses the scan; startScan goes on from there until scanning is set false.
 */
public final class ProcessScanner {
    public static final long STEP_MILLIS = 100L;

    public static final class Holder {
        public static final ProcessScanner INSTANCE = new ProcessScanner();
    }

    public final List<ScanListener> listeners = new ArrayList<>();
    public final Collection<String> dangerItems = new ArrayList<>();
    public boolean scanning;
    public Disposable scanDisposable = Disposable.disposed();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<PackageInfo> packages;
    /**
     * Index of the next package; only a fresh start resets it, so a paused scan resumes where it
     * stopped.
     */
    private int next;

    public void startScan() {
        scanDisposable.dispose();
        if (!scanning) {
            scanning = true;
            next = 0;
            dangerItems.clear();
            packages = AppContextHolder.context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
            // Listeners are copied before each notification so one can add or remove itself during
            // the callback.
            for (ScanListener listener : new ArrayList<>(listeners)) {
                listener.onScanStart();
            }
        }
        Runnable step = new Runnable() {
            @Override
            public void run() {
                if (next < packages.size()) {
                    // The next tick is posted before this package is scanned. n packages take n +
                    // 1 ticks, so 50 apps finish after about 5.1 s.
                    handler.postDelayed(this, STEP_MILLIS);
                    scanNext();
                    return;
                }
                scanning = false;
                for (ScanListener listener : new ArrayList<>(listeners)) {
                    listener.onScanFinished();
                }
            }
        };
        handler.postDelayed(step, STEP_MILLIS);
        // step reposts itself, so removing it by identity cancels whichever tick is pending.
        scanDisposable = Disposable.fromRunnable(() -> handler.removeCallbacks(step));
    }

    private void scanNext() {
        PackageInfo info = packages.get(next++);
        PackageManager pm = AppContextHolder.context.getPackageManager();
        if (isDanger(info)) {
            dangerItems.add(info.packageName);
        }
        ScanProgress progress = new ScanProgress(String.valueOf(pm.getApplicationLabel(info.applicationInfo)), info.packageName);
        for (ScanListener listener : new ArrayList<>(listeners)) {
            listener.onScanProgress(progress);
        }
    }

    private static boolean isDanger(PackageInfo info) {
        if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return false;
        }
        // A null permission list counts as requesting nothing. An app with no applicationInfo is
        // not treated as a system app.
        List<String> requested = info.requestedPermissions == null ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
        return requested.containsAll(Arrays.asList(AppContextHolder.context.getResources().getStringArray(R.array.virus_danger_permissions)));
    }
}
