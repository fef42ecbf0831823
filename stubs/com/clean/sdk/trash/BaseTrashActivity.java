// Stand-in for the trash SDK's BaseTrashActivity (the SDK is not served by any registry): the
// trash page. It scans real files off the main thread, hands them to the hooks, lists them, and
// deletes the selected ones when the user cleans.
package com.clean.sdk.trash;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.aqqlws.R;
import com.clean.sdk.trash.views.TreeViewAdapter;
import com.talrobex.framework.base.BaseFrameActivity;
import com.talrobex.framework.view.NaviBar;

import java.util.ArrayList;
import java.util.List;

import callback.ConfirmCallback;
import clear.sdk.api.i.trashclear.TrashCategory;
import clear.sdk.api.utils.FormatUtils;
import node.NodeItem;

public abstract class BaseTrashActivity extends BaseFrameActivity {
    public boolean scanAnimEnd;
    /** Set when the page is opened as a step of the clean guide; the result chain goes on with it. */
    public boolean cleanGuide;
    /** The size of the trash the scan found and shows. */
    public long trashSize;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TrashCategory> categories = new ArrayList<>();
    private TreeViewAdapter adapter;
    private TextView summaryView;
    private Button cleanButton;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trash_clean);
        cleanGuide = getIntent().getBooleanExtra("extra_clean_guide", false);
        initView();
        startScan();
    }

    public void initView() {
        ((NaviBar) findViewById(R.id.naviBar)).setTitle(getString(R.string.trash_title));
        summaryView = findViewById(R.id.tv_trash_summary);
        cleanButton = findViewById(R.id.btn_trash_clean);
        cleanButton.setOnClickListener(v -> clean());
        adapter = new TreeViewAdapter(this::showSelection);
        RecyclerView list = findViewById(R.id.rv_trash_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private void startScan() {
        startScanAnim();
        summaryView.setText(R.string.trash_scanning);
        cleanButton.setEnabled(false);
        final long start = SystemClock.uptimeMillis();
        final Context context = getApplicationContext();
        new Thread(() -> {
            List<TrashCategory> found = TrashScanner.scan(context);
            long wait = Math.max(0, getMinScanTime() - (SystemClock.uptimeMillis() - start));
            handler.postDelayed(() -> onScanned(found), wait);
        }).start();
    }

    private void onScanned(List<TrashCategory> found) {
        if (isFinishing() || activityDestroyed) {
            return;
        }
        onScanAnimEnd();
        onTrashScanned(found);
        categories.addAll(found);
        trashSize = 0;
        for (TrashCategory category : categories) {
            trashSize += category.size;
        }
        if (categories.isEmpty()) {
            // Nothing to clean: the result page says so.
            onCleanFinish(true, 0);
            return;
        }
        summaryView.setText(getString(R.string.trash_found, FormatUtils.formatTrashSize(trashSize)));
        adapter.setNodes(getExtraNodes(), categories);
        showSelection();
        loadBannerAd(findViewById(R.id.fl_trash_ad));
        onListShown();
    }

    private void showSelection() {
        long selected = 0;
        int count = 0;
        for (TrashCategory category : categories) {
            selected += category.selectedSize;
            count += category.selectedCount;
        }
        cleanButton.setText(getString(R.string.trash_clean_selected, FormatUtils.formatTrashSize(selected)));
        cleanButton.setEnabled(count > 0);
    }

    private void clean() {
        cleanButton.setEnabled(false);
        onCleanStart();
        new Thread(() -> {
            long freed = TrashScanner.clean(categories);
            handler.post(() -> {
                if (!activityDestroyed) {
                    onCleanFinish(false, freed);
                }
            });
        }).start();
    }

    @Override
    public void onBackPressed() {
        onExitConfirm(this::finish);
    }

    public void startScanAnim() {
    }

    public void onScanAnimEnd() {
        scanAnimEnd = true;
    }

    public void onTrashScanned(List<TrashCategory> list) {
    }

    public List<NodeItem> getExtraNodes() {
        return null;
    }

    public long getMinScanTime() {
        return 0;
    }

    public void onListShown() {
    }

    public void loadBannerAd(ViewGroup adLayout) {
    }

    public void onCleanStart() {
        summaryView.setText(R.string.trash_cleaning);
    }

    public abstract void onCleanFinish(boolean isCancel, long trashSize);

    public void onExitConfirm(ConfirmCallback callback) {
        callback.confirm();
    }
}
