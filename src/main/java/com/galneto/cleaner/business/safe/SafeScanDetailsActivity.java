/*
 * Runs a staged safety check: a column of rows whose icons turn one after another while a shared
 * ProcessScanner scans in the background. Each row's end listener counts that row done and calls
 * nextStep, and so does the scanner's finish callback. Whichever of the two comes last opens the
 * result with the scanner's danger count. checksDone is both the finished count and the index of
 * the next row to start. onDestroy unhooks the scanner and stops every animator.
 */
package com.galneto.cleaner.business.safe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;

import app.safe.ui.RotateAnimationItem;
import scan.ScanListener;
import scanmodel.ScanProgress;
import virus.ProcessScanner;

/**
 * The safety check: one turning row per check, one after another, while ProcessScanner checks the
 * installed apps; when both are done it opens SafetyResultActivity with the dangers found.
 */
public class SafeScanDetailsActivity extends BaseFrameActivity implements ScanListener {
    /**
     * Passed to each RotateAnimationItem along with its title.
     */
    public static final long CHECK_MILLIS = 400L;
    /**
     * One row per entry, in this order; the number of rows is the length of this array.
     */
    public static final int[] CHECK_TITLES = {R.string.safety_live_adware_title, R.string.safety_wifi_accelerate_title,
            R.string.safety_wifi_secure_title, R.string.safety_anti_wifi_title, R.string.safety_shear_plate_title,
            R.string.safety_live_safety_title};

    public final List<RotateAnimationItem> items = new ArrayList<>();
    public ProcessScanner scanner;
    public int checksDone;
    public boolean scanDone;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_safe_scan_details);
        LinearLayout list = findViewById(R.id.ll_safe_scan_items);
        for (int title : CHECK_TITLES) {
            RotateAnimationItem item = new RotateAnimationItem(getString(title), CHECK_MILLIS);
            View row = getLayoutInflater().inflate(R.layout.item_safe_scan_check, list, false);
            ((TextView) row.findViewById(R.id.tv_safe_check_title)).setText(item.title);
            ImageView icon = row.findViewById(R.id.iv_safe_check_icon);
            // Each row's icon follows only its own animator's value.
            item.rotateAnimator.addUpdateListener(animator -> icon.setRotation((Float) animator.getAnimatedValue()));
            item.rotateAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    item.checked = true;
                    icon.setImageResource(R.drawable.safe_check_done);
                    // Counting here moves nextStep on to the following row, since checksDone is
                    // its index.
                    checksDone++;
                    nextStep();
                }
            });
            list.addView(row);
            items.add(item);
        }
        scanner = ProcessScanner.Holder.INSTANCE;
        // Listening before startScan means a scan that finishes at once still reaches
        // onScanFinished.
        scanner.listeners.add(this);
        scanner.startScan();
        // Starts the first row; each later row starts from the previous row's end listener.
        nextStep();
    }

    /** Starts the next check, or opens the result once every check and the app scan are done. */
    public final void nextStep() {
        if (activityDestroyed) {
            return;
        }
        // With six rows, once the third ends checksDone is 3 and items.get(3) starts. At 6, the
        // result waits for scanDone.
        if (checksDone < items.size()) {
            items.get(checksDone).rotateAnimator.start();
        } else if (scanDone) {
            startActivity(new Intent(this, SafetyResultActivity.class)
                    .putExtra(SafetyResultActivity.EXTRA_DANGER_COUNT, scanner.dangerItems.size()));
            finish();
        }
    }

    @Override
    public void onScanStart() {
    }

    @Override
    public void onScanProgress(ScanProgress progress) {
    }

    @Override
    public void onScanFinished() {
        scanDone = true;
        nextStep();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed so that a scan finishing after this page is gone calls nothing here.
        scanner.listeners.remove(this);
        // A check left early leaves no scan behind for the virus page to resume.
        scanner.scanning = false;
        scanner.scanDisposable.dispose();
        // cancel() runs each row's end listener, which calls nextStep. Its activityDestroyed check
        // is what keeps those calls from starting rows or the result.
        for (RotateAnimationItem item : items) {
            item.rotateAnimator.cancel();
        }
    }
}
