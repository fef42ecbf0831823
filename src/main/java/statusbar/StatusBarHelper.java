/*
 * Both helpers act on the Activity's window.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class StatusBarHelper {

    /** Lets the page draw under a see-through status bar. */
    public static void transparent(Activity activity) {
        // LAYOUT_FULLSCREEN lets content extend behind the status bar and LAYOUT_STABLE keeps
        // insets steady as bars change; this call replaces any other visibility flags the decor
        // view had.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // colorRes is a color resource id resolved through ContextCompat, not a color value.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
