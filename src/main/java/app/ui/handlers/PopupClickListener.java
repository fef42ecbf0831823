/*
 * Dispatches a click to one of eight handlers chosen by the action index, each casting the shared
 * target to its own type. The handlers close dialogs, open the VIP screen, toggle the agreement
 * checkbox, run optional callbacks, start the safe scan details screen or open the user agreement
 * page. The action and target are fixed at construction and must match, or the cast fails on
 * click.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.galneto.cleaner.business.safe.SafeScanDetailsActivity;
import com.galneto.cleaner.business.ui.TalrobexBrowserActivity;
import com.galneto.cleaner.business.vip.ui.activity.VipPayGuideActivity;
import com.galneto.cleaner.business.vip.ui.activity.adapter.VipIntroMenu3Adapter;
import com.galneto.cleaner.home.fragment.ScanFragment;
import com.galneto.cleaner.home.fragment.SettingsFragment;
import com.talrobex.framework.base.BaseFrameActivity;

import confirmdialog.CancelableDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import stats.StatisticsManager;
import vip.VipIntentHelper;
import vipdialog.VipGuideDialog;
import vipdialog.VipPopupDialog;

// Shared click listener; the action index picks which handler runs on the target.
public final class PopupClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PopupClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Target type by index: 0 Function0, 1 CancelableDialog, 2 VipPopupDialog, 3 VipGuideDialog, 4
        // VipPayGuideActivity, 5 VipIntroMenu3Adapter, 6 ScanFragment, any other SettingsFragment.
        switch (this.action) {
            case 0:
                Function0 callback = (Function0) this.target;
                callback.invoke();
                return;
            case 1:
                CancelableDialog cancelableDialog = (CancelableDialog) this.target;
                // Cancel mirrors the confirm branch of ActionClickListener: the listener is
                // notified first, then the dialog is dismissed.
                cancelableDialog.listener.onCancel();
                cancelableDialog.dismiss();
                return;
            case 2:
                VipPopupDialog vipPopupDialog = (VipPopupDialog) this.target;
                vipPopupDialog.dismiss();
                BaseFrameActivity popupActivity = vipPopupDialog.activity;
                // The intent carries the same source name that is used as the statistics category
                // on the next line.
                popupActivity.startActivity(VipIntentHelper.createVipIntent(popupActivity).putExtra("extra_open_vip_from", "huiyuan_time_window"));
                StatisticsManager.getInstance().onEvent("huiyuan_time_window", "huiyuan_time_click");
                return;
            case 3:
                VipGuideDialog vipGuideDialog = (VipGuideDialog) this.target;
                BaseFrameActivity guideActivity = vipGuideDialog.activity;
                guideActivity.startActivity(VipIntentHelper.createVipIntent(guideActivity));
                // Here the host activity finishes before the dialog is dismissed, the reverse of
                // the order in the popup branch above.
                vipGuideDialog.activity.finish();
                vipGuideDialog.dismiss();
                return;
            case 4:
                VipPayGuideActivity vipPayGuideActivity = (VipPayGuideActivity) this.target;
                // Inverts the current checked state, so each click toggles the box.
                vipPayGuideActivity.getBinding().agreeCheckBox.setChecked(!vipPayGuideActivity.getBinding().agreeCheckBox.isChecked());
                return;
            case 5:
                VipIntroMenu3Adapter vipIntroMenu3Adapter = (VipIntroMenu3Adapter) this.target;
                Function0<Unit> itemClickCallback = vipIntroMenu3Adapter.itemClickCallback;
                // The adapter's callback may be unset, and then the click does nothing.
                if (itemClickCallback != null) {
                    itemClickCallback.invoke();
                    return;
                }
                return;
            case 6:
                ScanFragment scanFragment = (ScanFragment) this.target;
                // The click is ignored while a scan is running or when checkVip returns true for
                // the safe feature; only otherwise is the event reported and the details screen
                // opened.
                if (!scanFragment.scanState.running && !VipIntentHelper.checkVip(scanFragment.requireContext(), "safe")) {
                    ScanFragment.reportEvent("scan_click");
                    scanFragment.startActivity(new Intent(scanFragment.getActivity(), SafeScanDetailsActivity.class));
                    return;
                }
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                StatisticsManager.getInstance().onEvent("mine", "policy");
                // Opens the static user agreement URL held by SettingsFragment, after logging the
                // mine/policy event.
                settingsFragment.startActivity(TalrobexBrowserActivity.createIntent(SettingsFragment.userAgreementUrl));
                return;
        }
    }
}
