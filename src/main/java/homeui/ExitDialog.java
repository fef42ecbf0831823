/*
 * Holds the back-press exit dialog: both buttons close it, then hand it to the caller's callback.
 * Showing it stores the current time in the "app" preferences.
 */
package homeui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.clean.aqqlws.R;

import prefs.PrefUtils;

/**
 * Offered on back from the main screen: one function the user has not run for a while (its type,
 * 1 clean, 2 boost, 3 cooling, 4 notification bar, 5 WeChat), or leaving the app. Showing it
 * records the time, so it is not offered again within two minutes.
 */
public final class ExitDialog extends Dialog {

    public interface Callback {
        void onAction(ExitDialog dialog);

        void onExit(ExitDialog dialog);
    }

    /**
     * Must be set before show, since both buttons call it.
     */
    public Callback callback;
    public long junkSize;
    public int type;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descView;
    public final Button actionButton;

    public ExitDialog(Activity activity) {
        super(activity, R.style.common_dialog);
        setContentView(R.layout.dialog_exit);
        iconView = findViewById(R.id.exit_dialog_icon);
        titleView = findViewById(R.id.exit_dialog_title);
        descView = findViewById(R.id.exit_dialog_desc);
        actionButton = findViewById(R.id.exit_dialog_action);
        // Dismiss comes first, so the callback receives a closed dialog it may reuse or drop.
        actionButton.setOnClickListener(v -> {
            dismiss();
            callback.onAction(this);
        });
        findViewById(R.id.exit_dialog_quit).setOnClickListener(v -> {
            dismiss();
            callback.onExit(this);
        });
    }

    @Override
    public void show() {
        // Saved on every show, so each display restarts the interval the caller checks.
        super.show();
        PrefUtils.putLong("last_exit_dialog_show_time", System.currentTimeMillis(), "app");
    }
}
