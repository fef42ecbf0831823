/*
 * Stateless static helpers that act only on the view or context they are given.
 */
package common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view helpers, and the log tag of the main screen's server requests.
 */
public final class CommonUtils {
    public static final String requestConfig = "TalkWithServer";

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimen by name. When it is absent the id is
        // 0 and the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void removeFromParent(View view) {
        // A null view, or one without a ViewGroup parent, is left alone, so calling this on a
        // detached view does nothing.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
