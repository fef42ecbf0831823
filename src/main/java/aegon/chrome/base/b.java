package aegon.chrome.base;

import log.AdLog;

/**
 * Compiler-made helpers that finish a log line.
 */
public final class b {
    /** Appends the flag and logs the line under the tag. */
    public static void i(StringBuilder sb, boolean flag, String tag) {
        AdLog.info(tag, sb.append(flag).toString());
    }

    public static String d(StringBuilder sb, String first, String second, String third) {
        return sb.append(first).append(second).append(third).toString();
    }
}
