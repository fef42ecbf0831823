/*
 * Routes the exit dialog's two buttons for the screen that created it. Only kind 2 is handled, so
 * for any other kind both calls do nothing.
 */
package app.ui.action;

import android.content.Intent;

import com.galneto.cleaner.business.activity.MessageBoxOpenActivity;
import com.galneto.cleaner.business.clean.CoolingDownActivity;
import com.galneto.cleaner.business.clean.TrashCleanActivity;
import com.galneto.cleaner.business.clean.WxCleanActivity;
import com.galneto.cleaner.home.MainActivity;

import homeui.ExitDialog;
import vip.VipIntentHelper;

/**
 * A dialog's answer handed to its screen; the kind picks the screen. Kind 2: the main screen's exit
 * dialog, whose action opens the function offered and whose exit leaves the app.
 */
public final class IndexedCallback implements ExitDialog.Callback {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAction(ExitDialog dialog) {
        if (kind != 2) {
            return;
        }
        // With kind 2, target must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) target;
        Intent intent;
        // dialog.type picks the screen: 1 TrashCleanActivity, 2 the VIP intent, 3
        // CoolingDownActivity, 4 MessageBoxOpenActivity. Any other value, such as 0 or 5, falls
        // through to WxCleanActivity.
        switch (dialog.type) {
            case 1: intent = TrashCleanActivity.createIntent(); break;
            case 2: intent = VipIntentHelper.createIntent(activity); break;
            case 3: intent = CoolingDownActivity.createIntent(); break;
            case 4: intent = MessageBoxOpenActivity.createIntent(); break;
            default: intent = WxCleanActivity.createIntent(); break;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onExit(ExitDialog dialog) {
        // Exit closes every activity through MainActivity, not just the dialog.
        if (kind == 2) {
            ((MainActivity) target).finishAllActivities();
        }
    }
}
