// Generated-style view binding for layout activity_vip_pay_guide.
package com.galneto.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.clean.aqqlws.R;
import com.galneto.cleaner.business.vip.ui.bar.VipIntroNaviBar;

public final class ActivityVipPayGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final TextView agreeLink;

    @NonNull
    public final TextView agreeText;

    @NonNull
    public final TextView guidePrice;

    @NonNull
    public final VipIntroNaviBar naviBar;

    private ActivityVipPayGuideBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckBox, @NonNull TextView agreeLink, @NonNull TextView agreeText, @NonNull TextView guidePrice, @NonNull VipIntroNaviBar naviBar) {
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.agreeLink = agreeLink;
        this.agreeText = agreeText;
        this.guidePrice = guidePrice;
        this.naviBar = naviBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipPayGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipPayGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_pay_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipPayGuideBinding bind(@NonNull View rootView) {
        CheckBox agreeCheckBox = rootView.findViewById(R.id.agree_check_box);
        TextView agreeLink = rootView.findViewById(R.id.agree_link);
        TextView agreeText = rootView.findViewById(R.id.agree_text);
        TextView guidePrice = rootView.findViewById(R.id.guide_price);
        VipIntroNaviBar naviBar = rootView.findViewById(R.id.navi_bar);
        return new ActivityVipPayGuideBinding((LinearLayout) rootView, agreeCheckBox, agreeLink, agreeText, guidePrice, naviBar);
    }
}
