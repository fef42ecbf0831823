/*
 * Records a cancel event in the files category on every click; it holds no state, so the single
 * INSTANCE can be shared.
 */
package app.ui.handlers;

import android.view.View;

import stats.StatisticsManager;

public final class CancelTrackClickListener implements View.OnClickListener {
    public static final CancelTrackClickListener INSTANCE = new CancelTrackClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StatisticsManager.getInstance().onEvent("files", "cancel");
    }
}
