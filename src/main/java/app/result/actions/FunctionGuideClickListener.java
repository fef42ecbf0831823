/*
 * Handles the main button on the function guide screen by branching on the activity's guideType.
 * Each known type first logs a click event under the "function_guide" category and then opens
 * another screen. For 10002 and 10003, the extra_clean_guide flag in the activity's extras decides
 * which intent is built. Every branch except 10001 then finishes the guide activity, so the user
 * does not come back to it.
 */
package app.result.actions;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.activity.MessageBoxOpenActivity;
import com.galneto.cleaner.business.clean.CoolingDownActivity;
import com.galneto.cleaner.business.clean.MemoryBoostActivity;
import com.galneto.cleaner.business.result.FunctionGuideActivity;

import usage.UsageSettingsHelper;

import vip.VipIntentHelper;

import app.AppContextHolder;

import stats.StatisticsManager;

import toast.ToastUtils;

public final class FunctionGuideClickListener implements View.OnClickListener {
    public final FunctionGuideActivity activity;

    public FunctionGuideClickListener(@NonNull FunctionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.guideType) {
            case 10001:
                StatisticsManager.getInstance().onEvent("function_guide", "android8_click");
                // 跳转应用使用情况
                if (UsageSettingsHelper.canOpenSettings(activity)) {
                    UsageSettingsHelper.openSettings(activity);
                } else {
                    ToastUtils.show(R.string.app_usage_guide_fail_unable_jump_settings);
                }
                // No finish here: the guide stays open behind the settings page or the toast,
                // unlike every other branch.
                break;
            case 10002:
                StatisticsManager.getInstance().onEvent("function_guide", "cooling_click");
                // getBoolean returns false when the key is absent, so a missing flag takes the
                // plain path below; when the flag is set, it is passed on to the next screen.
                if (activity.extras.getBoolean("extra_clean_guide")) {
                    activity.startActivity(new Intent(AppContextHolder.context, CoolingDownActivity.class)
                            .putExtra("extra_clean_guide", true));
                } else {
                    activity.startActivity(CoolingDownActivity.createIntent());
                }
                activity.finish();
                break;
            case 10003:
                StatisticsManager.getInstance().onEvent("function_guide", "speed_click");
                if (activity.extras.getBoolean("extra_clean_guide")) {
                    activity.startActivity(new Intent(AppContextHolder.context, MemoryBoostActivity.class)
                            .putExtra("extra_clean_guide", true));
                } else {
                    // Without the flag this branch opens the intent from VipIntentHelper rather
                    // than MemoryBoostActivity.
                    activity.startActivity(VipIntentHelper.createIntent(activity));
                }
                activity.finish();
                break;
            case 10004:
                StatisticsManager.getInstance().onEvent("function_guide", "pushclean_click");
                activity.startActivity(MessageBoxOpenActivity.createIntent());
                activity.finish();
                break;
            // Unknown types only close the guide and log nothing.
            default:
                activity.finish();
                break;
        }
    }
}
