// Stand-in for the trash-clean SDK's FormatUtils: byte sizes as short text.
package clear.sdk.api.utils;

import java.util.Locale;

public final class FormatUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** 512 gives "512B", 1536 gives "1.5KB", 10 GB gives "10.0GB". */
    public static String formatTrashSize(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + UNITS[0] : String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
    }
}
