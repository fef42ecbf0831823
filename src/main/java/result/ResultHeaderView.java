/*
 * Concrete header that holds the views ResultHeader's constructor looks up and fills, along with
 * the helpers it calls: showCleanResult for the trash-size types and CoolingTimer for the cooling
 * type.
 */
package result;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import clear.sdk.api.utils.FormatUtils;

import com.clean.aqqlws.R;

public final class ResultHeaderView extends ResultHeader {
    public CoolingTimer coolingTimer;
    public ImageView iconView;
    public TextView subTitleView;
    public TextView titleView;

    /**
     * Counts down 60 seconds in 1-second steps. It writes the seconds left into the title on each
     * tick and the finish texts at the end. Once finished is true both callbacks leave the views
     * alone, though the timer itself keeps running.
     */
    public final class CoolingTimer extends CountDownTimer {
        public CoolingTimer() {
            super(60000, 1000);
        }

        @Override // android.os.CountDownTimer
        public final void onFinish() {
            if (!finished) {
                titleView.setText(R.string.common_result_cooling_finish);
                subTitleView.setText(R.string.common_result_more_func);
            }
        }

        @Override // android.os.CountDownTimer
        public final void onTick(long millisUntilFinished) {
            if (!finished) {
                // millisUntilFinished is the remaining time in milliseconds, so 59500 shows 59.
                titleView.setText(context.getString(R.string.common_result_second_replace, millisUntilFinished / 1000));
            }
        }
    }

    /**
     * subtitleRes is used as the subtitle only when the trash size is positive. Otherwise fixed
     * no-trash texts replace both lines.
     */
    public final void showCleanResult(int subtitleRes) {
        // A missing key reads as 0, so it shows the no-trash texts.
        long trashSize = this.extras.getLong("extra_trash_size", 0);
        if (trashSize > 0) {
            String formatTrashSize = FormatUtils.formatTrashSize(trashSize);
            this.titleView.setText(this.context.getString(R.string.common_result_clean_finish, formatTrashSize));
            this.subTitleView.setText(subtitleRes);
            return;
        }
        this.titleView.setText(R.string.common_result_no_finish);
        this.subTitleView.setText(R.string.common_result_more_func);
    }

    public ResultHeaderView(Context context, ViewGroup parent, int type, Bundle extras) {
        super(context, parent, type, extras);
    }
}
