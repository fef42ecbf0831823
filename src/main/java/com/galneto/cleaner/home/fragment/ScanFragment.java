/*
 * Base for Home's scan pages. onCreateView inflates the shared page layout and takes the title and
 * the button's behaviour from the hooks titleRes and bindAction. onResume passes safetyLevel,
 * together with the page's index, to the parent HomeFragment. Subclasses such as CleanFragment
 * override only those three hooks.
 */
package com.galneto.cleaner.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFragment;

import app.ui.handlers.PopupClickListener;
import permission.PermissionChecker;
import stats.StatisticsManager;

/**
 * Home's safety page: the phone is safe (3) when every permission the app asks for is granted, in
 * danger (1) when one is missing. Its button opens the safety scan past the VIP gate
 * (PopupClickListener), unless a scan is running. The level drives Home's look while this page is
 * the one shown.
 */
public class ScanFragment extends BaseFragment {
    /** Whether a safety scan is running from this page. */
    public static final class ScanState {
        public boolean running;
    }

    /**
     * scanState is an instance field, so each page holds its own ScanState.
     */
    public final ScanState scanState = new ScanState();

    /**
     * Logs the event under the home_scan category through the shared statistics manager.
     */
    public static void reportEvent(String name) {
        StatisticsManager.getInstance().onEvent("home_scan", name);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_home_scan, container, false);
        ((TextView) view.findViewById(R.id.tv_scan_title)).setText(titleRes());
        bindAction(view.findViewById(R.id.bt_scan_action));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page shown is resumed by the pager, so this reports the visible page's level.
        HomeFragment home = (HomeFragment) requireParentFragment();
        // indexOf gives -1 when this page is not in the parent's list; requireParentFragment
        // throws if the page is not nested in a fragment.
        home.updateSafetyLevel(safetyLevel(), home.fragments.indexOf(this));
    }

    protected int titleRes() {
        return R.string.home_scan_safety;
    }

    protected int safetyLevel() {
        // A single missing permission drops the level straight to 1; this page never reports 2.
        return PermissionChecker.isAllGranted() ? 3 : 1;
    }

    protected void bindAction(View button) {
        button.setOnClickListener(new PopupClickListener(this, 6));
    }
}
