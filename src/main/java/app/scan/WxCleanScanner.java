/*
 * Supplies the folder root and rule-file names for a cleaner version. Each method branches only on
 * getVersion, so QQCleanScanner gets its own values without overriding these methods.
 */
package app.scan;

import android.content.Context;
import android.os.Environment;

/**
 * The engine over WeChat's folders (version 0); QQCleanScanner changes only the version.
 */
public class WxCleanScanner extends AbstractCloudScanner {

    public WxCleanScanner(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getCloudKey() {
        // Rooted at external storage: version 0 gives .../tencent/MicroMsg, and any other version
        // gives .../tencent/MobileQQ.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + (getVersion() == 0 ? "/tencent/MicroMsg" : "/tencent/MobileQQ");
    }

    @Override
    public String getLibFileName(boolean libConfig) {
        return (getVersion() == 0 ? "wx" : "qq") + "_manual_rule.dat";
    }

    @Override
    public String getDataFileName(boolean full) {
        // Example: version 1 with full false gives qq_rule_lite.dat, and version 0 with full true
        // gives wx_rule.dat.
        return (getVersion() == 0 ? "wx" : "qq") + (full ? "_rule.dat" : "_rule_lite.dat");
    }
}
