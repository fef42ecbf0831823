/*
 * Builds the safety result list from the danger count passed in: repair rows first, then
 * recommended functions, joined in one RecyclerView through a ConcatAdapter. The adware row
 * appears only when dangers were found; the other rows are fixed. The page is also the clipboard
 * dialog's callback and confirms a cleared clipboard with a toast.
 */
package com.galneto.cleaner.business.safe;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.safe.adapter.AdAdapter;
import com.galneto.cleaner.business.safe.adapter.RepairAdapter;
import com.talrobex.framework.base.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;

import dialog.ClipboardDialog;
import safety.SafetyItem;
import toast.ToastUtils;

/**
 * The safety check's result: the risks found, each with its repair, then the functions it
 * recommends. EXTRA_DANGER_COUNT is the number of dangerous apps the check found.
 */
public class SafetyResultActivity extends BaseFrameActivity implements ClipboardDialog.Callback {
    public static final String EXTRA_DANGER_COUNT = "extra_danger_count";
    public Context context;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        context = this;
        setContentView(R.layout.activity_safety_result);
        List<SafetyItem> repairs = new ArrayList<>();
        int dangerCount = getIntent().getIntExtra(EXTRA_DANGER_COUNT, 0);
        // A count of 2 adds a first row whose text starts with "2 " before the installed text,
        // giving six repair rows. A count of 0, or a missing extra, leaves five.
        if (dangerCount > 0) {
            repairs.add(new SafetyItem(getString(R.string.safety_live_adware_title),
                    dangerCount + " " + getString(R.string.safety_live_adware_installed_content)));
        }
        repairs.add(item(R.string.safety_wifi_accelerate_title, R.string.safety_wifi_accelerate_content));
        repairs.add(item(R.string.safety_wifi_secure_title, R.string.safety_wifi_secure_content));
        repairs.add(item(R.string.safety_anti_wifi_title, R.string.safety_anti_wifi_content));
        repairs.add(item(R.string.safety_shear_plate_title, R.string.safety_shear_plate_content));
        repairs.add(item(R.string.safety_live_safety_title, R.string.safety_live_safety_content));
        List<SafetyItem> functions = new ArrayList<>();
        functions.add(item(R.string.common_result_cooling_title, R.string.safety_cooling_content));
        functions.add(item(R.string.function_deep_speed, R.string.safety_deep_speed_content));
        functions.add(item(R.string.function_boost_phone, R.string.safety_boost_phone_content));
        functions.add(item(R.string.function_clean_full, R.string.safety_clean_full_content));
        RecyclerView list = findViewById(R.id.rv_safety_items);
        list.setLayoutManager(new LinearLayoutManager(this));
        // ConcatAdapter lays out all the RepairAdapter rows before the AdAdapter rows, each in
        // list order.
        list.setAdapter(new ConcatAdapter(new RepairAdapter(this, repairs), new AdAdapter(this, functions)));
    }

    /**
     * Resolves both string resources here, so SafetyItem holds plain text.
     */
    private SafetyItem item(int title, int content) {
        return new SafetyItem(getString(title), getString(content));
    }

    @Override
    public void onClipboardCleared() {
        ToastUtils.show(R.string.safety_clipboard_cleared);
    }
}
