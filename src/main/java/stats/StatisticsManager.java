/*
 * onEvent wraps its pair in a BaseEvent; report asks the event to fill a fresh map and logs that
 * map's toString. Nothing is queued or retried.
 */
package stats;

import java.util.HashMap;

import log.AdLog;

/**
 * The app's analytics events. No analytics service is wired into this build, so each event goes
 * to the log under the tag "statistics".
 */
public final class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String category, String name) {
        report(new BaseEvent(category, name));
    }

    public void report(BaseEvent event) {
        HashMap params = new HashMap();
        // A subclass's fillParams adds its keys here too; HashMap leaves the logged key order
        // unspecified.
        event.fillParams(params);
        AdLog.info("statistics", params.toString());
    }
}
