/*
 * The one holder instance keeps these values in memory only. triggerRepeatInstall(true) takes one
 * from remainingInstallCount and stamps lastInstallTime; triggerRepeatInstall(false) changes
 * nothing.
 */
package repeatinstall;

/**
 * The limits on asking again to install a downloaded app: off until the app server's config
 * turns it on.
 */
public final class RepeatInstallConfig {
    public boolean enabled;
    public long newUserShieldDuration;
    public int remainingInstallCount;
    public long lastInstallTime;
    public long installInterval;

    public static final class RepeatInstallConfigHolder {
        public static final RepeatInstallConfig instance = new RepeatInstallConfig();
    }

    /** Counts one repeat install against today's number and the interval. */
    public void triggerRepeatInstall(boolean countIt) {
        if (countIt) {
            // There is no floor here: a count of 0 becomes -1.
            remainingInstallCount--;
            lastInstallTime = System.currentTimeMillis();
        }
    }
}
