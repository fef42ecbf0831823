// Stand-in for the WeChat/QQ clean SDK's list page (com.clean.sdk.wxqq, not served by any
// registry): it runs the app.scan engine over WeChat's or QQ's folders, lists the categories with
// their sizes, opens a category's detail page on the same engine (the page the app registers for
// ACTION_DETAIL), and cleans what is selected.
package com.clean.sdk.wxqq;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.SparseArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.talrobex.framework.base.BaseFrameActivity;
import com.talrobex.framework.view.NaviBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.scan.AbstractCloudScanner;
import app.scan.QQCleanScanner;
import app.scan.WxCleanScanner;
import listener.CloudQueryListener;
import listener.DeleteCallback;

public abstract class BaseSpecialCleanActivity extends BaseFrameActivity {
    public static final String ACTION_DETAIL = "com.clean.sdk.wxqq.action.DETAIL";
    /** The engine of the open list page of each type, which its detail page works on. */
    private static final SparseArray<AbstractCloudScanner> SCANNERS = new SparseArray<>();
    public AbstractCloudScanner scanner;
    public boolean scanFinished;
    private final List<CategoryInfo> categories = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView summaryView;
    private Button cleanButton;

    public static AbstractCloudScanner scannerOf(int type) {
        return SCANNERS.get(type);
    }

    /** 0 for WeChat, 1 for QQ. */
    public abstract int getCleanType();

    public abstract void onCleanFinish(long trashSize);

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_special_clean);
        ((NaviBar) findViewById(R.id.naviBar)).setTitle(getString(getCleanType() == 1 ? R.string.special_clean_qq : R.string.special_clean_wechat));
        summaryView = findViewById(R.id.tv_special_summary);
        cleanButton = findViewById(R.id.btn_special_clean);
        cleanButton.setOnClickListener(v -> clean());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.lv_special_list);
        list.setAdapter(adapter);
        // A category's files are listed once the walk is over.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (scanFinished) {
                startActivity(new Intent(ACTION_DETAIL).setPackage(getPackageName())
                        .putExtra("type", getCleanType()).putExtra("category_id", categories.get(position).a));
            }
        });
        scanner = getCleanType() == 1 ? new QQCleanScanner(getApplicationContext()) : new WxCleanScanner(getApplicationContext());
        SCANNERS.put(getCleanType(), scanner);
        summaryView.setText(getString(R.string.special_clean_scanning, 0));
        showCategories();
        scanner.cloudQueryAsync(new CloudQueryListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCategoryList(CopyOnWriteArrayList categoryList) {
                categories.clear();
                categories.addAll(categoryList);
                showCategories();
            }

            @Override
            public void onProgress(int progress, long totalSize, long selectedSize) {
                summaryView.setText(getString(R.string.special_clean_scanning, progress));
            }

            @Override
            public void onFinish(long totalSize, long selectedSize) {
                scanFinished = true;
                summaryView.setText(getString(R.string.special_clean_found, Formatter.formatFileSize(BaseSpecialCleanActivity.this, totalSize)));
                showCategories();
            }

            @Override
            public boolean interceptCategory(CategoryInfo info) {
                return false;
            }
        });
    }

    /** Back from a detail page, whose selection and deletions changed the sizes. */
    @Override
    protected void onRestart() {
        super.onRestart();
        showCategories();
    }

    private void showCategories() {
        adapter.clear();
        long selected = 0;
        for (CategoryInfo info : categories) {
            adapter.add(getString(R.string.special_clean_category, info.c, Formatter.formatFileSize(this, info.e), Formatter.formatFileSize(this, info.f)));
            selected += info.f;
        }
        cleanButton.setText(getString(R.string.special_clean_clean, Formatter.formatFileSize(this, selected)));
        cleanButton.setEnabled(scanFinished && selected > 0);
    }

    /** Deletes the selection of every category on the engine's thread, then hands on the bytes freed. */
    private void clean() {
        cleanButton.setEnabled(false);
        summaryView.setText(R.string.special_clean_cleaning);
        scanner.workHandler.post(() -> scanner.deleteAll(new DeleteCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDeleted(CategoryInfo info, long size) {
                if (!activityDestroyed) {
                    onCleanFinish(size);
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        if (SCANNERS.get(getCleanType()) == scanner) {
            SCANNERS.remove(getCleanType());
        }
        scanner.release(0);
        super.onDestroy();
    }
}
