/*
 * isEnabled stays true until execute writes the done flag. The flag is saved before the event is
 * sent, so a report that fails is not repeated.
 */
package startup;

import prefs.PrefUtils;
import stats.StatisticsManager;
import sysutil.SystemInfo;

/**
 * A store build reports its channel once per install, at its first launch.
 */
public final class ChannelTask {
    public static boolean isEnabled() {
        return !PrefUtils.getBoolean("channel_task_done", false, null);
    }

    public static void execute() {
        PrefUtils.putBoolean("channel_task_done", true, null);
        StatisticsManager.getInstance().onEvent("channel", SystemInfo.getChannel());
    }
}
