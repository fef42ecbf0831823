/*
 * Holds app facts as static singletons: the package record read once, channel tests, device tests
 * and a persistent device id. storeInfo is built in the static initializer, so
 * AppContextHolder.context must already be set when AppHelper is first touched.
 */
package app.ui.action;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

import app.AppContextHolder;
import model.AppInfoBean;
import prefs.PrefUtils;
import sysutil.SystemInfo;

/**
 * App-wide facts that the crash report, the server calls and the splash read.
 */
public final class AppHelper {
    /** The running build; storeInfo and appInfo name the same record. */
    public static final AppInfoBean storeInfo = readInfo();
    /**
     * An alias of storeInfo, not a copy: both fields refer to the same AppInfoBean.
     */
    public static final AppInfoBean appInfo = storeInfo;
    public static final AppHelper cacheManager = new AppHelper();
    /** The build's channel kind: ch000 is the app's own, store and partner channels are named so. */
    public static final ChannelStore dbStore = new ChannelStore();
    public static final DeviceCache dbCache = new DeviceCache();
    /** The pages the charge pop-up may open over the lock screen; this build has none. */
    public static final String[] lockScreenActivities = {};

    public static final class ChannelStore {
        public boolean isMainChannel() {
            return "ch000".equals(SystemInfo.getChannel());
        }

        public boolean isStoreChannel() {
            // Prefix tests are case-sensitive, so a channel such as store_x counts as a store
            // channel and Store_x does not.
            return SystemInfo.getChannel().startsWith("store");
        }

        public boolean isPartnerChannel() {
            return SystemInfo.getChannel().startsWith("partner");
        }
    }

    /** Device facts kept on the device: the maker, and the ROM version saved under "rom_version". */
    public static final class DeviceCache {
        public boolean isOppo() {
            // The comparison ignores case, so OPPO and Oppo both match.
            return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
        }

        public String getRomVersion() {
            return PrefUtils.getString("rom_version", "", null);
        }
    }

    private static AppInfoBean readInfo() {
        AppInfoBean info = new AppInfoBean();
        Context context = AppContextHolder.context;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.versionCode = packageInfo.versionCode;
            // appInfo has the form package_versionName; for example, versionName 2.1 gives
            // <package>_2.1.
            info.appInfo = context.getPackageName() + "_" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On this failure versionCode keeps its default and appInfo is empty, but channel is
            // still filled in below.
            info.appInfo = "";
        }
        info.channel = SystemInfo.getChannel();
        return info;
    }

    /**
     * This install's device id, made on first use and kept in prefs.
     */
    public synchronized String getMid() {
        String mid = PrefUtils.getString("mid", "", null);
        if (mid.isEmpty()) {
            // A random UUID with its dashes removed is 32 hex characters. The lock keeps two first
            // callers from storing different ids.
            mid = UUID.randomUUID().toString().replace("-", "");
            PrefUtils.putString("mid", mid, null);
        }
        return mid;
    }
}
