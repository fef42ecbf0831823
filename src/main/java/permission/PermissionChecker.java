/*
 * hasPermission branches on the SDK level of the device; isAllGranted runs the same check on the
 * app-wide context, so it holds only one check.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import app.AppContextHolder;

/**
 * The storage access the cleaning pages need: all-files access from Android 11, the storage
 * permission before.
 */
public final class PermissionChecker {

    public static boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 the all-files access check is asked about the primary external
            // storage directory.
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        // Before Android 11 only WRITE_EXTERNAL_STORAGE is checked; READ_EXTERNAL_STORAGE is not
        // consulted separately.
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether every permission the app asks for is granted. */
    public static boolean isAllGranted() {
        return hasPermission(AppContextHolder.context);
    }
}
