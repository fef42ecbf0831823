/*
 * Shows the recommended-function rows under the open label. Each row's button gets an
 * AdItemClickListener built from this adapter and that row's item.
 */
package com.galneto.cleaner.business.safe.adapter;

import android.view.View;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.safe.SafetyResultActivity;

import java.util.List;

import app.safe.ui.AdItemClickListener;
import safety.SafetyItem;

/** The functions the safety result recommends. */
public final class AdAdapter extends SafetyAdapter {
    public AdAdapter(SafetyResultActivity activity, List<SafetyItem> items) {
        super(activity, items, R.string.safety_open);
    }

    @Override
    public View.OnClickListener clickListener(SafetyItem item) {
        return new AdItemClickListener(this, item);
    }
}
