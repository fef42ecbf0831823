/*
 * Builds the dialog's view in the constructor and dismisses it from the OK button; show raises
 * RewardState's running flag first. Nothing here lowers that flag, so the dismiss listener passed
 * in is the hook for when the dialog closes.
 */
package reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.clean.aqqlws.R;

/**
 * The new-user reward: type 2 shows the amount granted, type 3 a plain welcome.
 */
public final class RewardDialog extends Dialog {
    public final int type;
    public final TextView amountView;

    public RewardDialog(Activity activity, int type, DialogInterface.OnDismissListener listener) {
        super(activity, R.style.common_dialog);
        this.type = type;
        setContentView(R.layout.dialog_reward);
        amountView = findViewById(R.id.reward_amount);
        // The caller's listener runs on any dismissal, the OK button's included.
        setOnDismissListener(listener);
        findViewById(R.id.reward_ok).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // Raised before super.show, so the flag is already up when the dialog appears.
        RewardState.Holder.INSTANCE.running = true;
        super.show();
    }
}
