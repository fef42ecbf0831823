/*
 * Keeps Home's scan indicator on the pager's current page.
 */
package homeview;

import androidx.viewpager2.widget.ViewPager2;

import com.galneto.cleaner.home.fragment.HomeFragment;

/** Moves Home's indicator to the page shown; the page itself reports its safety level when it resumes. */
public class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final HomeFragment fragment;

    public HomePageChangeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The pager position is used directly as the indicator index, so both must count pages the
        // same way from 0.
        fragment.binding.homeScanIndicator.setCurrentSelectIndex(position);
    }
}
