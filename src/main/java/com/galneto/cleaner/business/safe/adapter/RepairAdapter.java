/*
 * Shows the risks found under the repair label. Each row's button is wired to a
 * RepairItemClickListener that receives this adapter and the row's item.
 */
package com.galneto.cleaner.business.safe.adapter;

import android.view.View;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.safe.SafetyResultActivity;

import java.util.List;

import app.safe.ui.RepairItemClickListener;
import safety.SafetyItem;

/** The risks the safety check found, each with its repair. */
public final class RepairAdapter extends SafetyAdapter {
    public RepairAdapter(SafetyResultActivity activity, List<SafetyItem> items) {
        super(activity, items, R.string.safety_repair);
    }

    @Override
    public View.OnClickListener clickListener(SafetyItem item) {
        return new RepairItemClickListener(this, item);
    }
}
