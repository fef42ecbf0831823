/*
 * load fetches the upgrade info from the app server and parses it with Gson, replacing the default
 * instance; getUpgradeInfo returns whatever is current.
 */
package update;

import com.galneto.cleaner.util.ktx.OtherKt;
import com.google.gson.Gson;

import kotlin.Pair;
import log.AdLog;
import upgrade.UpgradeInfo;

public final class UpgradeChecker {
    /**
     * volatile, so readers on other threads see the replacement made by load.
     */
    private static volatile UpgradeInfo upgradeInfo = new UpgradeInfo();

    /** The offer loaded at start; none (disabled) until it has arrived. */
    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /** Asks the app server for the newest version, at start. Blocking. */
    public static void load() {
        try {
            // Any exception, from the call or from parsing, keeps the previous value.
            upgradeInfo = new Gson().fromJson(OtherKt.postData("upgradeInfo", new Pair[0], "TalkWithServer"), UpgradeInfo.class);
        } catch (Exception e) {
            AdLog.info("UpgradeChecker", "load failed: " + e);
        }
    }
}
