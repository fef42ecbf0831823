/*
 * Decides once, on creation, whether the device counts as ColorOS 12, then finishes at once
 * without showing a layout. The decision comes from the reported OS version, or on Oppo devices
 * from the ROM version string. If the device counts, the activity opens the launch intent of the
 * browser package; otherwise it opens the system Settings screen.
 */
package com.galneto.cleaner;

import appbase.SystemProperties;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import device.DeviceInfo;

import app.ui.action.AppHelper;

import versioning.VersionUtils;

public class BlankSplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isColorOS12;
        // An OS version of exactly 12 settles the flag without reading any ROM version.
        if (DeviceInfo.getInstance().getOsVersion() == 12) {
            isColorOS12 = true;
        } else if (AppHelper.dbCache.isOppo()) {
            String romVersion = AppHelper.dbCache.getRomVersion();
            if (TextUtils.isEmpty(romVersion)) {
                // The cached ROM version can be empty, so the system property is read as a
                // fallback.
                romVersion = SystemProperties.get("ro.build.version.oplusrom");
            }
            // An empty version always gives false. Otherwise a comparison result of -1 is the only
            // result that excludes the device.
            isColorOS12 = !TextUtils.isEmpty(romVersion) && VersionUtils.compare("v12.0", romVersion) != -1;
        } else {
            isColorOS12 = false;
        }

        if (isColorOS12) {
            if (AppHelper.dbCache.isOppo()) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.heytap.browser");
                // The launch intent is null when the package has no launchable activity, so
                // nothing is started in that case.
                if (intent != null) startActivity(intent);
            } else {
                // In the non-Oppo branch the flag can only have come from the OS-version-12 case.
                boolean isColorOS = DeviceInfo.getInstance().getOsVersion() == 12;
                if (isColorOS) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.heytap.browser");
                    if (intent != null) startActivity(intent);
                }
            }
        } else {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }

        // Every branch ends by closing this activity, so it never stays on the back stack.
        finish();
    }
}
