/*
 * toGigabytes divides by 1024 cubed and always uses a dot as the decimal mark; formatSize uses the
 * platform's locale-aware formatter on the app context.
 */
package sizeformat;

import android.text.format.Formatter;

import java.util.Locale;

import app.AppContextHolder;

public final class SizeFormatter {
    /** 1610612736 bytes give "1.50". */
    public static String toGigabytes(long size) {
        return String.format(Locale.US, "%.2f", size / 1073741824.0);
    }

    public static String formatSize(long size) {
        return Formatter.formatFileSize(AppContextHolder.context, size);
    }
}
