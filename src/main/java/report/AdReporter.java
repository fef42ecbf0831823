/*
 * Each report builds a line from the request's sourceKey and a name, appends it to records, logs
 * it under "ad_report" and sends it as an "ad_request" event. getSourceName turns network source
 * types into the short codes used in those names.
 */
package report;

import java.util.ArrayList;

import log.AdLog;
import request.AdRequest;
import stats.StatisticsManager;

/**
 * Reports each load's fill or failure to the statistics, and keeps the lines of this run.
 */
public final class AdReporter {
    /**
     * Grows for the life of the process; nothing here removes lines.
     */
    public static final ArrayList<String> records = new ArrayList<>();

    public static void reportFailure(AdRequest request, String format, int sourceType, int code) {
        // With sourceKey "home", format "splash", source type 2 and code 404, the line is
        // "home_splash_gdt_fail_404".
        report(request, String.format("%s_%s_fail_%d", format, getSourceName(sourceType), code));
    }

    public static void reportSuccess(AdRequest request, int floor, int price) {
        // Format and network come from the request itself, not from arguments as in reportFailure:
        // slotKey "feed", slotType 1, floor 50 and price 80 give "feed_tt_fill_50_80" after the
        // sourceKey prefix.
        report(request, String.format("%s_%s_fill_%d_%d", request.slotKey, getSourceName(request.slotType), floor, price));
    }

    private static void report(AdRequest request, String name) {
        String line = request.sourceKey + "_" + name;
        records.add(line);
        AdLog.info("ad_report", line);
        StatisticsManager.getInstance().onEvent("ad_request", line);
    }

    public static String getSourceName(int sourceType) {
        switch (sourceType) {
            case 1: return "tt";
            case 2: return "gdt";
            case 3: return "bd";
            case 4: return "ks";
            case 6: return "ms";
            case 100: return "gromore";
            // Unknown types fall back to the number itself, so 5 gives "5".
            default: return String.valueOf(sourceType);
        }
    }

    /** A mediation's name with the network that served through it. */
    public static String getMediationName(int sourceType, int subSourceType) {
        // (100, 1) gives "gromore_1".
        return getSourceName(sourceType) + "_" + subSourceType;
    }

    public static String sourceLabel(int sourceType, String adId) {
        return getSourceName(sourceType) + "_" + adId;
    }
}
