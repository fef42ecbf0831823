// Generated-style view binding for layout activity_vip_paid_history.
package com.galneto.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.clean.aqqlws.R;
import com.talrobex.framework.view.HintView;

/**
 * Views of activity_vip_paid_history: a HintView and a RecyclerView under a FrameLayout root.
 */
public final class ActivityVipPaidHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HintView hintView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Private, so bind is the only way in.
     */
    private ActivityVipPaidHistoryBinding(@NonNull FrameLayout rootView, @NonNull HintView hintView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.hintView = hintView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and without parent LayoutParams.
     */
    @NonNull
    public static ActivityVipPaidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater means bind always sees the layout's root. addView runs only
     * for attachToParent and then needs parent.
     */
    @NonNull
    public static ActivityVipPaidHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_paid_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both lookups go through findViewById, so an absent id yields a null field. The root cast
     * needs a FrameLayout.
     */
    @NonNull
    public static ActivityVipPaidHistoryBinding bind(@NonNull View rootView) {
        HintView hintView = rootView.findViewById(R.id.hint_view);
        RecyclerView listView = rootView.findViewById(R.id.list_view);
        return new ActivityVipPaidHistoryBinding((FrameLayout) rootView, hintView, listView);
    }
}
