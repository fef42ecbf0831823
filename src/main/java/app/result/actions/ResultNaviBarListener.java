/*
 * Routes navigation bar taps on the clean result screen. Back goes through the activity's normal
 * back handling. The settings button acts only when cleanType is 6, logging a "cooling" event and
 * opening the cooling settings screen.
 */
package app.result.actions;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.galneto.cleaner.business.clean.cooling.CoolingSettingActivity;
import com.galneto.cleaner.business.result.CleanResultActivity;
import com.talrobex.framework.view.NaviBar;

import stats.StatisticsManager;

public final class ResultNaviBarListener implements NaviBar.OnNaviClickListener {
    public final CleanResultActivity activity;

    public ResultNaviBarListener(@NonNull CleanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavBack() {
        activity.onBackPressed();
    }

    @Override
    public void onSettingsClick() {
        // Any other cleanType ignores the settings tap.
        if (activity.cleanType == 6) {
            StatisticsManager.getInstance().onEvent("cooling", "set");
            Intent intent = CoolingSettingActivity.createSettingIntent();
            activity.startActivity(intent);
        }
    }


}
