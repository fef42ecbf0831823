// Generated-style view binding for layout activity_add_service_agreement.
package com.galneto.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.clean.aqqlws.R;
import com.talrobex.framework.view.HintView;

/**
 * Holds the views of activity_add_service_agreement, each looked up once, so callers reach them as
 * fields. The root is the layout's LinearLayout.
 */
public final class ActivityAddServiceAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btCancelAddService;

    @NonNull
    public final TextView closeTime;

    @NonNull
    public final HintView hint;

    @NonNull
    public final FrameLayout varAgreement;

    @NonNull
    public final TextView varMoneyNumber;

    @NonNull
    public final TextView vipAnnualFee;

    @NonNull
    public final TextView vipTime;

    /**
     * Private, so instances come only from bind, with every field taken from the tree under the
     * given root.
     */
    private ActivityAddServiceAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancelAddService, @NonNull TextView closeTime, @NonNull HintView hint, @NonNull FrameLayout varAgreement, @NonNull TextView varMoneyNumber, @NonNull TextView vipAnnualFee, @NonNull TextView vipTime) {
        this.rootView = rootView;
        this.btCancelAddService = btCancelAddService;
        this.closeTime = closeTime;
        this.hint = hint;
        this.varAgreement = varAgreement;
        this.varMoneyNumber = varMoneyNumber;
        this.vipAnnualFee = vipAnnualFee;
        this.vipTime = vipTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes get no parent LayoutParams, and the caller
     * must attach getRoot() itself.
     */
    @NonNull
    public static ActivityAddServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so the parent only supplies LayoutParams and bind receives
     * the layout's own root. When attachToParent is true, addView attaches it, and parent must
     * then be non-null or a NullPointerException follows.
     */
    @NonNull
    public static ActivityAddServiceAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_service_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById searches the root's subtree, and a null result for an absent id is passed
     * on unchecked. rootView must be a LinearLayout, or the cast throws ClassCastException.
     */
    @NonNull
    public static ActivityAddServiceAgreementBinding bind(@NonNull View rootView) {
        TextView btCancelAddService = rootView.findViewById(R.id.bt_cancel_add_service);
        TextView closeTime = rootView.findViewById(R.id.close_time);
        HintView hint = rootView.findViewById(R.id.hint);
        FrameLayout varAgreement = rootView.findViewById(R.id.var_agreement);
        TextView varMoneyNumber = rootView.findViewById(R.id.var_money_number);
        TextView vipAnnualFee = rootView.findViewById(R.id.vip_annual_fee);
        TextView vipTime = rootView.findViewById(R.id.vip_time);
        return new ActivityAddServiceAgreementBinding((LinearLayout) rootView, btCancelAddService, closeTime, hint, varAgreement, varMoneyNumber, vipAnnualFee, vipTime);
    }
}
