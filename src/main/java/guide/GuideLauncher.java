/*
 * Opens the permission guide screen from the activity given.
 */
package guide;

import android.app.Activity;

import com.talrobex.watchdog.permission.ui.AbsOneKeyPermissionActivity;

/**
 * The permission guide some channels open over the main screen at its start.
 */
public final class GuideLauncher {
    public static void launch(Activity activity) {
        // The source tag "src_guide" and the flag are passed to the screen's intent factory.
        activity.startActivity(AbsOneKeyPermissionActivity.createIntent("src_guide", true));
    }
}
