/*
 * Handles two buttons of the repeat-file clean screen: action 0 deletes the selection on the page
 * now showing, and any other action behaves like Back.
 */
package app.ui.handlers;

import android.view.View;

import com.clean.sdk.repeat.BaseRepeatPageFragment;
import com.galneto.cleaner.business.clean.RepeatCleanActivity;

// Click listener for the repeat-file clean screen; the action index picks the handler.
public final class RepeatCleanClickListener implements View.OnClickListener {
    public final int action;
    public final RepeatCleanActivity activity;

    public RepeatCleanClickListener(RepeatCleanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RepeatCleanActivity repeatCleanActivity = this.activity;
                // The flag and prepare() come first so they are already in place when
                // deleteSelected runs.
                repeatCleanActivity.deleteClicked = true;
                repeatCleanActivity.deleteHelper.prepare();
                try {
                    ((BaseRepeatPageFragment) repeatCleanActivity.pageFragments.get(repeatCleanActivity.viewPager.getCurrentItem())).deleteSelected();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
