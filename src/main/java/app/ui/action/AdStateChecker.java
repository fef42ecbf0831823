/*
 * Checks the two runtime permissions against the app-wide context, so it needs no activity.
 */
package app.ui.action;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.AppContextHolder;

/**
 * Whether the launch still has permissions to ask for: storage or location not yet granted.
 */
public final class AdStateChecker {
    public boolean shouldRequestPermissions() {
        // Returns true at the first permission not granted, and false only when storage write and
        // fine location are both granted.
        for (String permission : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}) {
            if (ContextCompat.checkSelfPermission(AppContextHolder.context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
