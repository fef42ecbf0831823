/*
 * Handles clicks on a repair entry of the safety result screen. It ignores rapid repeat clicks,
 * then matches the entry's title, or for the adware case its content, and logs statistics and
 * opens the related screen or dialog. The first matching branch wins.
 */
package app.safe.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.adware.AdWareActivity;
import com.galneto.cleaner.business.safe.SafetyResultActivity;
import com.galneto.cleaner.business.safe.WifiBodyguardActivity;
import com.galneto.cleaner.business.safe.WifiSafetyCheckActivity;
import com.galneto.cleaner.business.safe.WifiSpeedUpActivity;
import com.galneto.cleaner.business.safe.adapter.RepairAdapter;
import com.talrobex.watchdog.permission.ui.AbsOneKeyPermissionActivity;

import check.CheckUtils;
import dialog.ClipboardDialog;
import safety.SafetyItem;
import stats.StatisticsManager;

public final class RepairItemClickListener implements View.OnClickListener {

    public final RepairAdapter adapter;
    public final SafetyItem item;

    public RepairItemClickListener(RepairAdapter adapter, SafetyItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // wifi 加速 点击
        SafetyResultActivity activity = adapter.activity;
        SafetyItem item = this.item;
        if (CheckUtils.isFastClick()) {
            return;
        }
        // Each Wi-Fi branch logs a click event and a page-show event before starting its activity.
        if (item.title.equals(activity.getString(R.string.safety_wifi_accelerate_title))) {
            StatisticsManager.getInstance().onEvent("safe", "wifi_speed_click");
            StatisticsManager.getInstance().onEvent("safe_ad", "wifi_speed_page_show");
            activity.startActivity(new Intent(activity, WifiSpeedUpActivity.class));
            // wifi 安全监控 点击
        } else if (item.title.equals(activity.getString(R.string.safety_wifi_secure_title))) {
            StatisticsManager.getInstance().onEvent("safe", "wifi_safe_monitor_click");
            StatisticsManager.getInstance().onEvent("safe_ad", "wifi_safe_monitor_page_show");
            activity.startActivity(new Intent(activity, WifiSafetyCheckActivity.class));
            // wifi 防破解 点击
        } else if (item.title.equals(activity.getString(R.string.safety_anti_wifi_title))) {
            StatisticsManager.getInstance().onEvent("safe", "wifi_crack_click");
            StatisticsManager.getInstance().onEvent("safe_ad", "wifi_crack_page_show");
            activity.startActivity(new Intent(activity, WifiBodyguardActivity.class));
            // 剪切板监控 点击
        } else if (item.title.equals(activity.getString(R.string.safety_shear_plate_title))) {
            StatisticsManager.getInstance().onEvent("safe", "clipboard_click");
            ClipboardDialog dialog = new ClipboardDialog(activity);
            // A missing clipboard service or empty clip leaves clipText at the dialog's default.
            ClipboardManager clipboard = (ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData != null) {
                    // Only the first clip item is read, and String.valueOf turns a null text into
                    // the string "null".
                    dialog.clipText = String.valueOf(clipData.getItemAt(0).getText());
                }
            }
            // The activity is set as the dialog's callback before the dialog is shown.
            dialog.callback = activity;
            dialog.show();
            // 开启实时安全检测
        } else if (item.title.equals(activity.getString(R.string.safety_live_safety_title))) {
            StatisticsManager.getInstance().onEvent("safe", "permission_click");
            // Request code 11 is what the activity's onActivityResult sees when the permission
            // screen returns.
            activity.startActivityForResult(AbsOneKeyPermissionActivity.createIntent("src_clean", true), 11);
            // 查杀木马/病毒
        } else if (item.content.contains(activity.getString(R.string.safety_live_adware_installed_content))) {
            StatisticsManager.getInstance().onEvent("safe", "virus_click");
            activity.startActivity(new Intent(activity, AdWareActivity.class));
        }
    }
}
