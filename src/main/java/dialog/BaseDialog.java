/*
 * Gives the app's dialogs one base class that takes its theme from the caller.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

/** The app's dialogs: a plain Dialog in the theme given. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
