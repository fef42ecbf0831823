package utils;

import android.content.Context;

/**
 * Small helpers that several areas share, under the one name their callers use.
 */
public final class ByteSizeUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
