/*
 * Handles clicks on a recommended-feature entry of the safety result screen. It first ignores
 * rapid repeat clicks, then compares the entry's title with four localized strings, logs a
 * statistics event for the match and starts the matching screen.
 */
package app.safe.ui;

import android.view.View;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.clean.CoolingDownActivity;
import com.galneto.cleaner.business.clean.TrashCleanActivity;
import com.galneto.cleaner.business.safe.SafetyResultActivity;
import com.galneto.cleaner.business.safe.adapter.AdAdapter;

import check.CheckUtils;
import deepclean.DeepCleanIntents;
import safety.SafetyItem;
import stats.StatisticsManager;
import vip.VipIntentHelper;

public final class AdItemClickListener implements View.OnClickListener {

    public final AdAdapter adapter;
    public final SafetyItem item;

    public AdItemClickListener(AdAdapter adapter, SafetyItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SafetyResultActivity activity = adapter.activity;
        SafetyItem item = this.item;
        // Fast repeat taps are dropped before any event is logged, so one screen opens per burst.
        if (CheckUtils.isFastClick()) {
            return;
        }
        // Titles are compared exactly against strings in the current locale, so an item matching
        // none of them does nothing.
        if (item.title.equals(activity.getString(R.string.common_result_cooling_title))) {
            StatisticsManager.getInstance().onEvent("safe", "cooling_done");
            //内存降温按钮
            activity.startActivity(CoolingDownActivity.createIntent());
        } else if (item.title.equals(activity.getString(R.string.function_deep_speed))) {
            StatisticsManager.getInstance().onEvent("safe", "deepclean_done");
            // 深度清理按钮
            activity.startActivity(DeepCleanIntents.createIntent());
        } else if (item.title.equals(activity.getString(R.string.function_boost_phone))) {
            //手机加速按钮
            StatisticsManager.getInstance().onEvent("safe", "speed_done");
            // Unlike the other branches, this intent is built from the activity itself.
            activity.startActivity(VipIntentHelper.createIntent(activity));
        } else if (item.title.equals(activity.getString(R.string.function_clean_full))) {
            StatisticsManager.getInstance().onEvent("safe", "clean_done");
            activity.startActivity(TrashCleanActivity.createIntent());
        }
    }
}
