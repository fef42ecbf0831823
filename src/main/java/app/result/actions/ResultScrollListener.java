/*
 * Holds the clean result activity for scroll callbacks but declares no methods of its own, so it
 * adds no scroll handling.
 */
package app.result.actions;

import androidx.annotation.NonNull;

import com.galneto.cleaner.business.lockscreen.consecutivescroller.ConsecutiveScrollerLayout;
import com.galneto.cleaner.business.result.CleanResultActivity;

public final class ResultScrollListener implements ConsecutiveScrollerLayout.ScrollListener {
    public final CleanResultActivity activity;

    public ResultScrollListener(@NonNull CleanResultActivity activity) {
        this.activity = activity;
    }

}
