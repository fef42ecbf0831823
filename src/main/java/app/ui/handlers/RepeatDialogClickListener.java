/*
 * Dispatches a click to one of five handlers picked by the action: confirm a repeat-file delete,
 * close the VIP popup or the guide dialog, open the member agreement from the pay guide screen, or
 * run the VIP intro bar's right-title callback. The target given at construction must have the
 * type its action casts to.
 */
package app.ui.handlers;

import android.view.View;

import com.galneto.cleaner.business.clean.RepeatCleanActivity;
import com.galneto.cleaner.business.ui.TalrobexBrowserActivity;
import com.galneto.cleaner.business.vip.ui.activity.VipPayGuideActivity;
import com.galneto.cleaner.business.vip.ui.bar.VipIntroNaviBar;
import com.galneto.cleaner.home.fragment.SettingsFragment;
import com.talrobex.shieldad.cheating.detect.CheatingDetector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import stats.StatisticsManager;
import vipdialog.VipGuideDialog;
import vipdialog.VipPopupDialog;

// Shared click listener; the action index picks which handler runs on the target.
public final class RepeatDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public RepeatDialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final RepeatCleanActivity repeatCleanActivity = (RepeatCleanActivity) this.target;
                // The event is logged before confirmDelete, so it is recorded even if the delete
                // throws.
                StatisticsManager.getInstance().onEvent("files", "delete_tankuang_click");
                repeatCleanActivity.confirmDelete();
                return;
            case 1:
                VipPopupDialog vipPopupDialog = (VipPopupDialog) this.target;
                vipPopupDialog.dismiss();
                // Close counterpart of action 2 in PopupClickListener; both log under the same
                // statistics category.
                StatisticsManager.getInstance().onEvent("huiyuan_time_window", "huiyuan_time_close");
                return;
            case 2:
                VipGuideDialog vipGuideDialog = (VipGuideDialog) this.target;
                vipGuideDialog.dismiss();
                return;
            case 3:
                VipPayGuideActivity vipPayGuideActivity = (VipPayGuideActivity) this.target;
                // Logs the same mine/policy event as the user agreement link in
                // PopupClickListener, although the URL opened here is the member agreement.
                StatisticsManager.getInstance().onEvent("mine", "policy");
                vipPayGuideActivity.startActivity(TalrobexBrowserActivity.createIntent(SettingsFragment.memberAgreementUrl));
                // Called right after startActivity, so the mark goes with the browser screen just
                // opened.
                CheatingDetector.INSTANCE.markInternalJump();
                return;
            default:
                VipIntroNaviBar vipIntroNaviBar = (VipIntroNaviBar) this.target;
                Function0<Unit> callback = vipIntroNaviBar.onTitleRightClickListener;
                // The bar's callback is optional, and when it is null the click is ignored.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
        }
    }
}
