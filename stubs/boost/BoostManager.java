// Stand-in for the clean SDK's boost manager (boost.BoostManager, not served by any registry): it
// scans the apps running beside this one through ActivityManager and PackageManager, off the main
// thread, and reports them on the main thread; client is the scan under way.
package boost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BoostManager {
    private static final BoostManager INSTANCE = new BoostManager();
    public volatile Client client;

    public static BoostManager getInstance() {
        return INSTANCE;
    }

    /** The hooks a scan reports to, on the main thread. */
    public interface Callback {
        void onTimeUpdate(long time);

        void onBoostResult(BoostResult result);

        void onBoostFinished();
    }

    public Client startScan(Context context, Callback callback) {
        Client scan = new Client(context.getApplicationContext(), callback);
        client = scan;
        new Thread(scan::scan).start();
        return scan;
    }

    /** One scan; after cancelScan it reports nothing more. */
    public final class Client {
        private final Context context;
        private final Callback callback;
        private volatile boolean cancelled;

        Client(Context context, Callback callback) {
            this.context = context;
            this.callback = callback;
        }

        public void cancelScan() {
            cancelled = true;
        }

        private void scan() {
            long start = SystemClock.uptimeMillis();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            PackageManager packageManager = context.getPackageManager();
            Set<String> apps = new HashSet<>();
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            for (int i = 0; processes != null && i < processes.size() && !cancelled; i++) {
                String[] packages = processes.get(i).pkgList;
                for (int j = 0; packages != null && j < packages.length; j++) {
                    // This app and the system's own apps are not stopped by a boost.
                    try {
                        ApplicationInfo info = packageManager.getApplicationInfo(packages[j], 0);
                        if (!packages[j].equals(context.getPackageName()) && (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            apps.add(packages[j]);
                        }
                    } catch (PackageManager.NameNotFoundException gone) {
                        // Stopped since the list was read.
                    }
                }
            }
            final long time = SystemClock.uptimeMillis() - start;
            final BoostResult result = new BoostResult(apps);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (client == this) {
                    client = null;
                }
                if (!cancelled) {
                    callback.onTimeUpdate(time);
                    callback.onBoostResult(result);
                    callback.onBoostFinished();
                }
            });
        }
    }
}
