/*
 * Feeds a ViewPager2 from a fixed list of fragments: position n shows the list's n-th fragment,
 * and the page count is the list's size.
 */
package com.galneto.cleaner.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** The pages of Home's scan pager, in the order given. */
public class ScanAdapter extends FragmentStateAdapter {
    /**
     * Kept as the very list passed in, not a copy, and never changed here.
     */
    private final ArrayList<Fragment> fragments;

    public ScanAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
