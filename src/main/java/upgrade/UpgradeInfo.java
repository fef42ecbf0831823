/*
 * Holds the app server's upgrade offer and tests its version code against the running build.
 */
package upgrade;

import app.ui.action.AppHelper;

/**
 * The newest version the app server offers, as it sends it.
 */
public final class UpgradeInfo {
    public boolean enabled;
    public boolean showDialog;
    public String versionCode = "";

    public boolean hasNewVersion() {
        try {
            // For example, "143" against 142 gives true. Empty, non-numeric or out-of-range text
            // throws NumberFormatException and counts as no upgrade.
            return Integer.parseInt(versionCode) > AppHelper.storeInfo.versionCode;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
