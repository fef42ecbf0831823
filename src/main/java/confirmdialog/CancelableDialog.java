/*
 * The confirm and cancel buttons get handler objects from app.ui.handlers, each given this dialog.
 * Backing out reaches listener.onCancel through the dialog's cancel listener.
 */
package confirmdialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.clean.aqqlws.R;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.PopupClickListener;

/**
 * A question with a confirm and a cancel button; the listener hears the answer, and backing out
 * of the dialog counts as cancel.
 */
public class CancelableDialog extends Dialog {
    /**
     * Public, so it can be replaced after construction. The cancel listener reads it only when the
     * dialog is cancelled, so it must be non-null by then.
     */
    public Listener listener;

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public CancelableDialog(Activity activity, String message, Listener listener) {
        // Uses the default dialog theme, not common_dialog.
        super(activity);
        this.listener = listener;
        setContentView(R.layout.dialog_cancelable);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new PopupClickListener(this, 1));
        // A cancel listener fires on cancel, from the back key or an outside touch, and not on a
        // plain dismiss().
        setOnCancelListener(dialog -> this.listener.onCancel());
    }
}
