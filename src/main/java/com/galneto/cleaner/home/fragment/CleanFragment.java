/*
 * Reuses the safety page's layout and its onResume reporting, changing only the title, the level
 * and what the button does. lastJunkSize is static, so every instance shares one value.
 */
package com.galneto.cleaner.home.fragment;

import android.view.View;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.clean.TrashCleanActivity;

import record.EntryTimeRecorder;

/**
 * Home's clean page: safe (3) when the trash clean ran within the last day, normal (2) otherwise.
 * Its button opens the trash clean.
 */
public class CleanFragment extends ScanFragment {
    /** The junk size last found, for the exit dialog; while it is 0 the dialog shows its own default. */
    public static long lastJunkSize;

    @Override
    protected int titleRes() {
        return R.string.home_scan_clean;
    }

    @Override
    protected int safetyLevel() {
        // Example: a clean entry two hours ago gives 7,200,000 ms, which is under 86,400,000, so
        // the level is 3; thirty hours ago gives level 2.
        long sinceClean = System.currentTimeMillis() - EntryTimeRecorder.getTime("last_clean_entry_time");
        return sinceClean < 86400000L ? 3 : 2;
    }

    @Override
    protected void bindAction(View button) {
        button.setOnClickListener(v -> startActivity(TrashCleanActivity.createIntent()));
    }
}
