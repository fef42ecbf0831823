/*
 * Clears the shared reward running flag whenever the new-user reward dialog closes.
 */
package homeui;

import android.content.DialogInterface;

import com.galneto.cleaner.home.MainActivity;

import reward.RewardState;

/**
 * The new-user reward dialog on the main screen has closed.
 */
public final class RewardDialogListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public RewardDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal path, whether button, back or outside tap, resets the flag on the one
        // shared RewardState.
        RewardState.Holder.INSTANCE.running = false;
    }
}
