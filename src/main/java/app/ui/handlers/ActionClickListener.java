/*
 * Routes a view click to one of five handlers chosen by an integer action fixed at construction,
 * casting the stored target to the type that handler expects. The caller must pair each action
 * with a matching target, since a mismatch throws ClassCastException when the click arrives.
 */
package app.ui.handlers;

import android.app.Activity;
import android.view.View;

import com.galneto.cleaner.business.clean.CoolingDownActivity;
import com.galneto.cleaner.business.lockscreen.page.BaseLockActivity;
import com.galneto.cleaner.business.safe.DangerAppPopupActivity;
import com.galneto.cleaner.business.vip.clean.trash.VipGuideNodeBinder;

import confirmdialog.CancelableDialog;
import kotlin.jvm.functions.Function0;
import vip.VipIntentHelper;

// Shared click listener; the action index picks which handler runs on the target.
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 runs a callback, 1 opens the cooling-down screen, 2 forwards to the
            // danger-app popup and 3 confirms a dialog; any other value, negatives included, opens
            // the VIP screen.
            case 0:
                Function0 callback = (Function0) this.target;
                callback.invoke();
                return;
            case 1:
                BaseLockActivity lockActivity = (BaseLockActivity) this.target;
                lockActivity.startActivity(CoolingDownActivity.createIntent());
                return;
            case 2:
                ((DangerAppPopupActivity) this.target).onPopupAction();
                return;
            case 3:
                CancelableDialog cancelableDialog = (CancelableDialog) this.target;
                // The listener is notified before dismiss, so it runs while the dialog is still
                // showing.
                cancelableDialog.listener.onConfirm();
                cancelableDialog.dismiss();
                return;
            default:
                VipGuideNodeBinder vipGuideNodeBinder = (VipGuideNodeBinder) this.target;
                Activity activity = vipGuideNodeBinder.activity;
                activity.startActivity(VipIntentHelper.createVipIntent(activity));
                // Finishing after starting the VIP screen takes the guide activity off the back
                // stack.
                vipGuideNodeBinder.activity.finish();
                return;
        }
    }
}
