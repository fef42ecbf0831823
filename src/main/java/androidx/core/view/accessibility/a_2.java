package androidx.core.view.accessibility;

import log.AdLog;

/**
 * A compiler-made helper: appends two texts and logs the line under the tag.
 */
public final class a_2 {
    public static void b(StringBuilder sb, String first, String second, String tag) {
        AdLog.info(tag, sb.append(first).append(second).toString());
    }
}
