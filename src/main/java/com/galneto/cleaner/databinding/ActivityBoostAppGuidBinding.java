// Generated-style view binding for layout activity_boost_app_guid.
package com.galneto.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.clean.aqqlws.R;

/**
 * Field holder for activity_boost_app_guid, rooted at a LinearLayout. Each view is fetched once in
 * bind and then read as a field.
 */
public final class ActivityBoostAppGuidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView after;

    @NonNull
    public final ImageView before;

    @NonNull
    public final TextView guideBoostAppCount;

    @NonNull
    public final TextView guideBoostAppCountDetails;

    @NonNull
    public final ProgressBar guideBoostAppVs1Progress;

    @NonNull
    public final ProgressBar guideBoostAppVs2Progress;

    @NonNull
    public final Button vipBoostBtn;

    /**
     * after and before share a type, as do the two progress bars. Swapping either pair of
     * arguments still compiles but links the wrong views.
     */
    private ActivityBoostAppGuidBinding(@NonNull LinearLayout rootView, @NonNull ImageView after, @NonNull ImageView before,
            @NonNull TextView guideBoostAppCount, @NonNull TextView guideBoostAppCountDetails,
            @NonNull ProgressBar guideBoostAppVs1Progress, @NonNull ProgressBar guideBoostAppVs2Progress, @NonNull Button vipBoostBtn) {
        this.rootView = rootView;
        this.after = after;
        this.before = before;
        this.guideBoostAppCount = guideBoostAppCount;
        this.guideBoostAppCountDetails = guideBoostAppCountDetails;
        this.guideBoostAppVs1Progress = guideBoostAppVs1Progress;
        this.guideBoostAppVs2Progress = guideBoostAppVs2Progress;
        this.vipBoostBtn = vipBoostBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller places getRoot() where it belongs.
     */
    @NonNull
    public static ActivityBoostAppGuidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used by the inflater only for LayoutParams. Attaching is done
     * here by addView, which needs a non-null parent.
     */
    @NonNull
    public static ActivityBoostAppGuidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_boost_app_guid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById is generic, so each result takes the type of the constructor parameter it
     * fills. A view of another class throws ClassCastException here, and an absent id gives null.
     */
    @NonNull
    public static ActivityBoostAppGuidBinding bind(@NonNull View rootView) {
        return new ActivityBoostAppGuidBinding((LinearLayout) rootView, rootView.findViewById(R.id.after),
                rootView.findViewById(R.id.before), rootView.findViewById(R.id.guide_boost_app_count),
                rootView.findViewById(R.id.guide_boost_app_count_details), rootView.findViewById(R.id.guide_boost_app_vs1_progress),
                rootView.findViewById(R.id.guide_boost_app_vs2_progress), rootView.findViewById(R.id.vip_boost_btn));
    }
}
