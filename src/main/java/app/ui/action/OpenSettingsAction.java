/*
 * Because the call is wrapped in a Runnable, it can be handed to code that runs it later.
 */
package app.ui.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's page in the system settings, where its permissions are changed.
 */
public final class OpenSettingsAction implements Runnable {
    public final Activity activity;

    public OpenSettingsAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The package: URI names this app, so the settings screen opens on this app's own details
        // page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
