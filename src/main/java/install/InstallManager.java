/*
 * Tracks one pending APK by the path stored under "install_pending_apk", where an empty value
 * means none. The alarm receiver and installPending open the system installer for that file
 * through a FileProvider URI. The package receiver and checkPendingInstall clear the path when the
 * matching package is added or the file is gone. All parts read the path through pendingApk, so
 * they always see the same stored value.
 */
package install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.AppContextHolder;
import prefs.PrefUtils;

/**
 * A downloaded APK waiting to be installed, its path kept under "install_pending_apk". It is
 * offered to the system installer when the install alarm fires or the app is left; once its
 * package is installed, or the file is gone, it is no longer pending.
 */
public final class InstallManager {
    /**
     * The holder class loads on first use, which creates the single instance lazily and once.
     */
    public static final class Holder {
        public static final InstallManager INSTANCE = new InstallManager();
    }

    public final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            installPending(true);
        }
    };

    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            File apk = pendingApk();
            // The package name comes from the APK file itself; a missing or unreadable file gives
            // null, and nothing is cleared.
            PackageInfo archive = apk == null ? null : context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
            // Only an added package whose name equals the APK's clears the path; other installs
            // leave it pending.
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && archive != null && intent.getData() != null
                    && archive.packageName.equals(intent.getData().getSchemeSpecificPart())) {
                PrefUtils.putString("install_pending_apk", "", null);
            }
        }
    };

    /** Drops the pending APK once its file is gone. */
    public void checkPendingInstall() {
        File apk = pendingApk();
        // An existing file keeps its path pending.
        if (apk != null && !apk.exists()) {
            PrefUtils.putString("install_pending_apk", "", null);
        }
    }

    /** Opens the system installer for the pending APK; fromAlarm says the install alarm asked. */
    public void installPending(boolean fromAlarm) {
        File apk = pendingApk();
        if (apk == null || !apk.exists()) {
            return;
        }
        Context context = AppContextHolder.context;
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        // NEW_TASK is required to start an activity from the application context, and the read
        // grant lets the installer open the content URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private static File pendingApk() {
        String path = PrefUtils.getString("install_pending_apk", "", null);
        // The empty default means no APK is pending.
        return path.isEmpty() ? null : new File(path);
    }
}
