/*
 * Records a close event in the files category on every click; it keeps no state, so one shared
 * INSTANCE serves any number of views.
 */
package app.ui.handlers;

import android.view.View;

import stats.StatisticsManager;

public final class CloseTrackClickListener implements View.OnClickListener {
    public static final CloseTrackClickListener INSTANCE = new CloseTrackClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StatisticsManager.getInstance().onEvent("files", "delete_tankuang_close");
    }
}
