/*
 * Keeps a paused scan on hold until the user picks quit or continue, then reports the choice.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.clean.aqqlws.R;

import scan.ScanPauseShower;

/** Asks whether to quit the paused scan; the listener hears the answer after the dialog closes. */
public final class ScanExitDialog extends Dialog {
    public ScanPauseShower listener;

    public ScanExitDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_scan_exit);
        // Only the two answers close it, so the scan never stays paused.
        setCancelable(false);
        findViewById(R.id.btn_scan_exit_quit).setOnClickListener(v -> close(true));
        findViewById(R.id.btn_scan_exit_continue).setOnClickListener(v -> close(false));
    }

    /**
     * Dismisses before telling the listener, so its reaction runs with the dialog closed;
     * onFinish(true) means quit, false means continue.
     */
    private void close(boolean isQuit) {
        dismiss();
        listener.onFinish(isQuit);
    }
}
