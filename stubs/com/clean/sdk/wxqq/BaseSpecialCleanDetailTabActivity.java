// Stand-in for the WeChat/QQ clean SDK's detail page (com.clean.sdk.wxqq, not served by any
// registry): one category of the list page's engine, a tab for each of its sub-categories listing
// the files, their selection, and deletion of the selected files.
package com.clean.sdk.wxqq;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;
import com.talrobex.framework.base.BaseFrameActivity;
import com.talrobex.framework.view.NaviBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.scan.AbstractCloudScanner;
import callback.ConfirmCallback;
import listener.CategoryCallback;
import listener.DeleteCallback;

public class BaseSpecialCleanDetailTabActivity extends BaseFrameActivity {
    public AbstractCloudScanner scanner;
    public CategoryInfo tab;
    private final List<TrashInfo> items = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private Button deleteButton;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_special_clean_detail);
        scanner = BaseSpecialCleanActivity.scannerOf(getIntent().getIntExtra("type", 0));
        CategoryInfo category = scanner == null ? null : scanner.categoryMap.get(getIntent().getIntExtra("category_id", -1));
        if (category == null) {
            finish();
            return;
        }
        ((NaviBar) findViewById(R.id.naviBar)).setTitle(category.c);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        listView = findViewById(R.id.lv_special_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            scanner.selectTrash(tab, items.get(position), listView.isItemChecked(position));
            showSelection();
        });
        deleteButton = findViewById(R.id.btn_special_clean);
        deleteButton.setOnClickListener(v -> delete());
        LinearLayout tabsView = findViewById(R.id.ll_special_tabs);
        List<CategoryInfo> tabs = category.i == null || category.i.isEmpty() ? Collections.singletonList(category) : category.i;
        for (CategoryInfo info : tabs) {
            TextView tabView = new TextView(this);
            tabView.setPadding(24, 0, 24, 0);
            tabView.setGravity(Gravity.CENTER);
            tabView.setOnClickListener(v -> showTab(info));
            tabView.setTag(info);
            tabsView.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tabView);
        }
        showTab(tabs.get(0));
    }

    /** Lists the tab's files through the engine. */
    public void showTab(CategoryInfo info) {
        tab = info;
        for (TextView tabView : tabViews) {
            CategoryInfo each = (CategoryInfo) tabView.getTag();
            tabView.setText(each.c + "\n" + Formatter.formatFileSize(this, each.e));
            tabView.setTextColor(getResources().getColor(each == info ? R.color.special_clean_tab_selected : R.color.special_clean_tab));
        }
        scanner.queryCategory(info, new CategoryCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoaded(CategoryInfo loaded, List<TrashInfo> list) {
                if (loaded == tab && !activityDestroyed) {
                    showItems(list);
                }
            }
        });
    }

    private void showItems(List<TrashInfo> list) {
        items.clear();
        items.addAll(list);
        adapter.clear();
        for (TrashInfo item : items) {
            adapter.add(new File(item.b).getName() + "  " + Formatter.formatFileSize(this, item.d));
        }
        for (int i = 0; i < items.size(); i++) {
            listView.setItemChecked(i, items.get(i).c);
        }
        showSelection();
    }

    private void showSelection() {
        deleteButton.setText(getString(R.string.special_clean_delete, Formatter.formatFileSize(this, tab.f)));
        deleteButton.setEnabled(tab.f > 0);
    }

    /** Deletes the tab's selected files on the engine's thread, then shows the tab again. */
    private void delete() {
        deleteButton.setEnabled(false);
        final CategoryInfo info = tab;
        final List<TrashInfo> list = info.k;
        scanner.workHandler.post(() -> scanner.deleteCategory(info, list, new DeleteCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDeleted(CategoryInfo deleted, long size) {
                if (!activityDestroyed) {
                    showTab(info);
                }
            }
        }));
    }

    @Override
    public void onBackPressed() {
        onBackConfirm(this::finish);
    }

    /** Asked before the page closes; confirm() closes it. */
    public void onBackConfirm(ConfirmCallback callback) {
        callback.confirm();
    }
}
