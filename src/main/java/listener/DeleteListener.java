/*
 * Finishes the given activity once a user profile reports VIP, and declares a row-shown callback.
 */
package listener;

import android.app.Activity;

import com.galneto.cleaner.data.user.UserBean;

public class DeleteListener {
    private final Activity activity;

    /** Watches the user's profile for a VIP page. */
    public DeleteListener(Activity activity) {
        this.activity = activity;
    }

    /** Closes the page once the profile says the user is a VIP. */
    public void invoke(UserBean user) {
        // A null user or a non-VIP user leaves the page open.
        if (user != null && user.vipUser()) {
            activity.finish();
        }
    }

    /** Told when a list row comes into view. */
    public interface ItemListener {
        void onItemShown(int pos);
    }
}
