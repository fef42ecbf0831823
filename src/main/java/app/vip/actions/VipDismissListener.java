/*
 * Finishes the add-service activity whenever a dialog this listener is set on is dismissed, for
 * any reason.
 */
package app.vip.actions;

import android.content.DialogInterface;

import com.galneto.cleaner.business.vip.ui.activity.VipAddServiceActivity;

public final class VipDismissListener implements DialogInterface.OnDismissListener {
    public final VipAddServiceActivity activity;

    public VipDismissListener(VipAddServiceActivity activity) {
        this.activity = activity;
    }

    @Override public void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }
}
