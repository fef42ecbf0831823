/*
 * Logs the virus scan_pause_show event each time the dialog it is attached to is shown; the single
 * stateless INSTANCE can be reused.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import stats.StatisticsManager;

public final class ScanPauseShowListener implements DialogInterface.OnShowListener {
    public static final ScanPauseShowListener INSTANCE = new ScanPauseShowListener();

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        StatisticsManager.getInstance().onEvent("virus", "scan_pause_show");
    }
}
