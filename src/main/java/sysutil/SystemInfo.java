/*
 * getChannel reads the installed package's manifest meta-data and returns an empty string when
 * there is none or the package lookup fails; getProduct returns Build.PRODUCT.
 */
package sysutil;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.AppContextHolder;

public final class SystemInfo {

    /**
     * The channel the build was made for, from the manifest's UMENG_CHANNEL meta-data.
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = AppContextHolder.context.getPackageManager()
                    .getApplicationInfo(AppContextHolder.context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString with a default returns "" for a missing key.
            return info.metaData == null ? "" : info.metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }
}
