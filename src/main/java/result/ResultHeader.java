/*
 * Builds the header of a result screen: it inflates a shared layout, finds the icon, title and
 * subtitle views, and fills them from the type code and the extras Bundle. All the work happens in
 * the constructor, which casts itself to ResultHeaderView to store that subclass's view fields and
 * to call its showCleanResult and CoolingTimer, so any subclass must be ResultHeaderView. Each
 * type reads its own extras keys, falls back to 0 when a key is missing, and chooses between a
 * result text and a nothing-to-do text.
 */
package result;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import clear.sdk.api.utils.FormatUtils;

import com.clean.aqqlws.R;

import sizeformat.SizeFormatter;

public abstract class ResultHeader {
    public Context context;
    public Bundle extras;
    /**
     * Read by the cooling timer. Once it is true, the timer stops changing the texts. Nothing in
     * this constructor sets it.
     */
    public boolean finished;
    public View rootView;
    public int type;

    public ResultHeader(Context context, ViewGroup parent, int type, Bundle extras) {
        this.context = context;
        this.type = type;
        this.extras = extras;
        // Inflated with attachToRoot false, so the caller has to add rootView to a parent before
        // it is shown.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_result_header, parent, false);
        // This runs inside the superclass constructor, before ResultHeaderView's own field
        // initializers. Those fields have none, so the views and timer stored here survive. Giving
        // them initializers would reset them once this returns.
        ResultHeaderView resultHeaderView = (ResultHeaderView) this;
        resultHeaderView.iconView = rootView.findViewById(R.id.iv_finish_icon);
        resultHeaderView.titleView = rootView.findViewById(R.id.tv_title);
        resultHeaderView.subTitleView = rootView.findViewById(R.id.tv_sub_title);
        // Only type 6 makes this image visible.
        ImageView imageView = rootView.findViewById(R.id.iv_ice_mountain);
        // Types not listed here, such as 8 to 10, 12 and 13, leave the layout's own texts in
        // place.
        switch (this.type) {
            case 1:
            case 11:
                resultHeaderView.showCleanResult(R.string.common_result_space_done);
                return;
            case 2:
            case 3:
                resultHeaderView.showCleanResult(R.string.common_result_data_done);
                return;
            case 4:
                int notificationCount = resultHeaderView.extras.getInt("extra_notification_count", 0);
                if (notificationCount <= 0) {
                    resultHeaderView.titleView.setText(R.string.common_result_no_msg);
                    resultHeaderView.subTitleView.setText(R.string.common_result_more_func);
                    return;
                }
                resultHeaderView.titleView.setText(resultHeaderView.context.getString(R.string.common_result_msg_cleaned, notificationCount));
                resultHeaderView.subTitleView.setText(R.string.common_result_file_done);
                return;
            case 5:
                // On API 26 and above the header reports the count of released apps. Below that it
                // shows freed bytes and a percent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int releaseCount = resultHeaderView.extras.getInt("extra_boost_total_release_count", 0);
                    if (releaseCount > 0) {
                        resultHeaderView.titleView.setText(resultHeaderView.context.getString(R.string.common_result_phone_boost_app, releaseCount));
                        resultHeaderView.subTitleView.setText(resultHeaderView.context.getString(R.string.common_result_memory_done));
                        return;
                    }
                    resultHeaderView.titleView.setText(R.string.common_result_phone_boosted_finish);
                    resultHeaderView.subTitleView.setText(R.string.common_result_more_func);
                    return;
                }
                long freedSize = resultHeaderView.extras.getLong("extra_boost_released_freedsize", 0);
                if (freedSize <= 0) {
                    resultHeaderView.titleView.setText(R.string.common_result_phone_boosted_finish);
                    resultHeaderView.subTitleView.setText(R.string.common_result_more_func);
                    return;
                }
                String formatTrashSize = FormatUtils.formatTrashSize(freedSize);
                resultHeaderView.titleView.setText(resultHeaderView.context.getString(R.string.common_result_phone_boost_size, formatTrashSize));
                float releasedPercent = resultHeaderView.extras.getFloat("extra_boost_released_percent", 0.0f);
                // A percent of 0 or less leaves the subtitle as the layout set it.
                if (releasedPercent > 0.0f) {
                    resultHeaderView.subTitleView.setText(resultHeaderView.context.getString(R.string.common_result_phone_boost_percent, releasedPercent));
                    return;
                }
                return;
            case 6:
                imageView.setVisibility(View.VISIBLE);
                // With hot items, the title is left to the timer's ticks. Without them, fixed
                // texts are shown. The fan icon is set in both cases.
                if (resultHeaderView.extras.getInt("extra_hot_count", 0) > 0) {
                    resultHeaderView.coolingTimer = resultHeaderView.new CoolingTimer();
                    resultHeaderView.coolingTimer.start();
                    resultHeaderView.subTitleView.setText(R.string.common_result_cooling_wait);
                } else {
                    resultHeaderView.titleView.setText(R.string.common_result_cooling_project);
                    resultHeaderView.subTitleView.setText(R.string.common_result_more_func);
                }
                resultHeaderView.iconView.setImageResource(R.drawable.result_cooling_fans_icon);
                return;
            case 7:
                long trashSize = resultHeaderView.extras.getLong("extra_deep_clean_trash_size", 0);
                // Below 1 GB the size is shown in whole megabytes
                String sizeText = trashSize < 1073741824 ? "" + trashSize / 1048576 : SizeFormatter.toGigabytes(trashSize);
                // Example: 524288000 bytes gives 524288000 / 1048576 = 500 and unit MB. From
                // 1073741824 up, SizeFormatter.toGigabytes supplies the text and the unit is GB.
                String unit = trashSize < 1073741824 ? "MB" : "GB";
                // Positive, zero and negative sizes each get their own title, so a negative value
                // lands in the third branch.
                if (trashSize > 0) {
                    resultHeaderView.titleView.setText(resultHeaderView.context.getString(R.string.common_result_optimize_deeply_done, sizeText, unit));
                } else if (trashSize == 0) {
                    resultHeaderView.titleView.setText(resultHeaderView.context.getString(R.string.common_result_no_need_optimize_deeply));
                } else {
                    resultHeaderView.titleView.setText(resultHeaderView.context.getString(R.string.common_result_no_space_deeply));
                }
                resultHeaderView.subTitleView.setText(R.string.common_result_more_func);
                return;
            case 14:
                int groupCount = resultHeaderView.extras.getInt("extra_repeat_file_group", 0);
                long repeatSize = resultHeaderView.extras.getLong("extra_repeat_file_trash_size", 0);
                // The size is shown only when at least one group exists. Otherwise the empty text
                // is used even if a size was passed.
                if (groupCount > 0) {
                    resultHeaderView.titleView.setText(resultHeaderView.context.getString(R.string.repeat_trash_cleaned_size, groupCount, SizeFormatter.formatSize(repeatSize)));
                } else {
                    resultHeaderView.titleView.setText(R.string.repeat_trash_empty);
                }
                resultHeaderView.subTitleView.setText(R.string.common_result_more_func);
                return;
            case 15:
                // Whether the count key is present, not its value, picks the branch. A stored
                // count of 0 shows the installation-package text, while a missing key shows the
                // generic cleaned text.
                if (resultHeaderView.extras.containsKey("extra_install_pkg_delete_count")) {
                    int deleteCount = resultHeaderView.extras.getInt("extra_install_pkg_delete_count", 0);
                    long deleteSize = resultHeaderView.extras.getLong("extra_install_pkg_delete_size", 0);
                    if (deleteCount == 0) {
                        resultHeaderView.titleView.setText(resultHeaderView.context.getString(R.string.common_result_cleaned_installation_package));
                    } else {
                        resultHeaderView.titleView.setText(resultHeaderView.context.getString(R.string.install_pkg_delete_count, deleteCount + "", SizeFormatter.formatSize(deleteSize) + ""));
                    }
                } else {
                    resultHeaderView.titleView.setText(resultHeaderView.context.getString(R.string.common_result_cleaned));
                }
                resultHeaderView.subTitleView.setText(R.string.common_result_more_func);
                return;
            case 16:
                resultHeaderView.titleView.setText(R.string.common_result_the_power_saving_effect_has_reached_the_best);
                resultHeaderView.subTitleView.setText(R.string.common_result_more_func);
                return;
            // Types 17 and 18 share fixed texts and read no extras.
            case 17:
            case 18:
                resultHeaderView.titleView.setText(R.string.safety_adware_safe_title);
                resultHeaderView.subTitleView.setText(R.string.safety_adware_safe_content);
                return;
            default:
                return;
        }
    }
}
