/*
 * Handles the guide's close button. Type 10001 hands off to the activity's own onUsageGuideClose,
 * 10002 to 10004 reopen the home tab, and any other type opens nothing.
 */
package app.result.actions;

import android.view.View;

import androidx.annotation.NonNull;

import com.galneto.cleaner.business.result.FunctionGuideActivity;
import com.galneto.cleaner.home.MainActivity;

/** 关闭 */
public final class FunctionGuideCloseListener implements View.OnClickListener {
    public final FunctionGuideActivity activity;

    public FunctionGuideCloseListener(@NonNull FunctionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.guideType) {
            case 10001:
                activity.onUsageGuideClose();
                break;
            case 10002:
            case 10003:
            case 10004:
                activity.startActivity(MainActivity.createHomeTabIntent());
                break;
            default:
                break;
        }
        // Runs after every branch, unknown types included, so closing always ends the guide
        // activity.
        activity.finish();
    }
}
