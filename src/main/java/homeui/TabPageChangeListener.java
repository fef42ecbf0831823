/*
 * Keeps the main screen's bottom tabs in step with the pager.
 */
package homeui;

import androidx.viewpager.widget.ViewPager;

import com.galneto.cleaner.home.MainActivity;

/**
 * A swipe to another page checks that page's tab button, so the bottom bar follows the pager.
 */
public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes activity.tabs directly, so the list must hold the pages in pager order;
        // page 2 checks tabs.get(2).tag.
        activity.checkTabButton(activity.tabs.get(position).tag);
    }
}
