/*
 * Shows the clipboard text the caller set and, on clear, replaces the primary clip with an empty
 * one.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.clean.aqqlws.R;

/** Shows what the clipboard holds and offers to clear it. */
public final class ClipboardDialog extends Dialog {
    public interface Callback {
        void onClipboardCleared();
    }

    public String clipText;
    public Callback callback;

    public ClipboardDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clipboard);
        findViewById(R.id.btn_clipboard_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_clipboard_clear).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Setting an empty plain-text clip replaces whatever the clipboard held.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
            dismiss();
            // Runs after dismiss, so the callback, which must be set before the tap, acts on a
            // closed dialog.
            callback.onClipboardCleared();
        });
    }

    /**
     * The text is filled before the window appears; a null clipText shows the empty-clipboard
     * string, so set clipText before show.
     */
    @Override
    public void show() {
        ((TextView) findViewById(R.id.tv_clipboard_text)).setText(clipText == null ? getContext().getString(R.string.safety_clipboard_empty) : clipText);
        super.show();
    }
}
