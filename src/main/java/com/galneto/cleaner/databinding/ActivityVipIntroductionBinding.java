// Generated-style view binding for layout activity_vip_introduction.
package com.galneto.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.clean.aqqlws.R;

/**
 * Views of activity_vip_introduction under a LinearLayout root, found once by bind and kept as
 * final fields.
 */
public final class ActivityVipIntroductionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ctlJoinMemberVip1;

    @NonNull
    public final CheckBox cbVipAgreePrivacy;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvPrivacy1;

    @NonNull
    public final TextView tvPrivacy2;

    /**
     * Typed as plain View, so any view class under v_vip_agree_privacy binds here.
     */
    @NonNull
    public final View vVipAgreePrivacy;

    @NonNull
    public final WebView webView;

    /**
     * The argument order must follow the field list. The three privacy TextViews and
     * ctlJoinMemberVip1 share a type, so a swap would still compile.
     */
    private ActivityVipIntroductionBinding(@NonNull LinearLayout rootView, @NonNull TextView ctlJoinMemberVip1, @NonNull CheckBox cbVipAgreePrivacy, @NonNull RecyclerView recyclerView, @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacy1, @NonNull TextView tvPrivacy2, @NonNull View vVipAgreePrivacy, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ctlJoinMemberVip1 = ctlJoinMemberVip1;
        this.cbVipAgreePrivacy = cbVipAgreePrivacy;
        this.recyclerView = recyclerView;
        this.tvPrivacy = tvPrivacy;
        this.tvPrivacy1 = tvPrivacy1;
        this.tvPrivacy2 = tvPrivacy2;
        this.vVipAgreePrivacy = vVipAgreePrivacy;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Single-argument form: no parent LayoutParams, and nothing is attached.
     */
    @NonNull
    public static ActivityVipIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself. The parent only shapes the root's LayoutParams, and
     * addView attaches it when asked, which requires parent to be non-null.
     */
    @NonNull
    public static ActivityVipIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs findViewById over the root's subtree, and an absent id becomes a null
     * field. The root is cast to LinearLayout, so a layout with another root type throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityVipIntroductionBinding bind(@NonNull View rootView) {
        TextView ctlJoinMemberVip1 = rootView.findViewById(R.id.ctl_join_member_vip1);
        CheckBox cbVipAgreePrivacy = rootView.findViewById(R.id.cb_vip_agree_privacy);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        TextView tvPrivacy = rootView.findViewById(R.id.tv_privacy);
        TextView tvPrivacy1 = rootView.findViewById(R.id.tv_privacy1);
        TextView tvPrivacy2 = rootView.findViewById(R.id.tv_privacy2);
        View vVipAgreePrivacy = rootView.findViewById(R.id.v_vip_agree_privacy);
        WebView webView = rootView.findViewById(R.id.web_view);
        return new ActivityVipIntroductionBinding((LinearLayout) rootView, ctlJoinMemberVip1, cbVipAgreePrivacy, recyclerView, tvPrivacy, tvPrivacy1, tvPrivacy2, vVipAgreePrivacy, webView);
    }
}
