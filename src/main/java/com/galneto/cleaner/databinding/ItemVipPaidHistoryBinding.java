// Generated-style view binding for layout item_vip_paid_history.
package com.galneto.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.clean.aqqlws.R;

/**
 * Holds the five TextViews of one paid-history row, found once by id in bind so callers never
 * search the row again.
 */
public final class ItemVipPaidHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView copy;

    @NonNull
    public final TextView orderNum;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView orderTime;

    @NonNull
    public final TextView orderYuan;

    private ItemVipPaidHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView copy, @NonNull TextView orderNum, @NonNull TextView orderStatus, @NonNull TextView orderTime, @NonNull TextView orderYuan) {
        this.rootView = rootView;
        this.copy = copy;
        this.orderNum = orderNum;
        this.orderStatus = orderStatus;
        this.orderTime = orderTime;
        this.orderYuan = orderYuan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipPaidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the row's root gets no layout params from a parent until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipPaidHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for its layout params but attaching is left to the next step, so
        // the root is added at most once and only when asked.
        View root = inflater.inflate(R.layout.item_vip_paid_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipPaidHistoryBinding bind(@NonNull View rootView) {
        // Each view is looked up by id within this row only, and the results are stored as found.
        TextView copy = rootView.findViewById(R.id.copy);
        TextView orderNum = rootView.findViewById(R.id.order_num);
        TextView orderStatus = rootView.findViewById(R.id.order_status);
        TextView orderTime = rootView.findViewById(R.id.order_time);
        TextView orderYuan = rootView.findViewById(R.id.order_yuan);
        // The cast requires the layout's root to be a LinearLayout; any other root makes bind
        // throw a ClassCastException.
        return new ItemVipPaidHistoryBinding((LinearLayout) rootView, copy, orderNum, orderStatus, orderTime, orderYuan);
    }
}
