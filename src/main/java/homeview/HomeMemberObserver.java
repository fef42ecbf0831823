/*
 * Observes membership data for the Home fragment and refreshes its lock marks on every change.
 */
package homeview;

import androidx.lifecycle.Observer;

import com.galneto.cleaner.home.fragment.HomeFragment;

/**
 * Follows the membership for Home: a change redraws the VIP lock marks. type names the reaction;
 * Home's lock refresh (0) is the only one.
 */
public class HomeMemberObserver implements Observer<Object> {
    private final HomeFragment fragment;
    public final int type;

    public HomeMemberObserver(HomeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onChanged(Object member) {
        // The emitted value is ignored; any emission, including null, triggers the refresh.
        fragment.refreshLockStatus();
    }
}
