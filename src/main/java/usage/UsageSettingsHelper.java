/*
 * Opens the system usage-access settings screen. canOpenSettings first checks that some activity
 * answers that intent. openSettings starts it without checking, and startActivity throws
 * ActivityNotFoundException when no activity answers.
 */
package usage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** The system's usage-access settings, where the user lets the app see app usage. */
public final class UsageSettingsHelper {

    public static boolean canOpenSettings(Context context) {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).resolveActivity(context.getPackageManager()) != null;
    }

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }
}
