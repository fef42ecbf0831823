/*
 * Binds the 21 views of fragment_settings_vip under a ScrollView root. bind looks each id up in
 * the order of its ids array, fails at the first one not found, and then builds the binding by
 * index. The array, the views array and the constructor's argument list must keep the same order,
 * since each index decides both the field and the cast. There is no inflate here, so the caller
 * inflates fragment_settings_vip and passes its root to bind.
 */
package com.galneto.cleaner.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clean.aqqlws.R;
import com.galneto.cleaner.view.SettingTopCircleView;

/** The views of fragment_settings_vip that SettingsFragment uses. */
public final class FragmentSettingsVipBinding implements ViewBinding {
    /**
     * Every field is set once by the private constructor, reached only through bind.
     */
    private final ScrollView rootView;
    public final TextView aboutUs;
    public final LinearLayout ctlContactCs;
    public final TextView downloadManager;
    public final Button goOpenVip;
    public final LinearLayout hasVip;
    public final TextView loginIds;
    public final LinearLayout noHaveVip;
    public final TextView settingEntrance;
    public final TextView settingVipHistory;
    public final TextView settingVipRefund;
    /**
     * SettingTopCircleView is the app's own view class, bound from top_head_bg.
     */
    public final SettingTopCircleView topHeadBg;
    public final ImageView topUserBg;
    public final TextView tvFeedback;
    public final TextView tvTitle1;
    public final TextView tvTitle2;
    public final TextView userAgreement;
    public final TextView userAgreementPrivacy;
    public final TextView vipAgreement;
    public final TextView vipId;
    public final LinearLayout vipIds;
    public final TextView vipInformation;

    private FragmentSettingsVipBinding(ScrollView rootView, TextView aboutUs, LinearLayout ctlContactCs,
                TextView downloadManager, Button goOpenVip, LinearLayout hasVip, TextView loginIds,
                LinearLayout noHaveVip, TextView settingEntrance, TextView settingVipHistory,
                TextView settingVipRefund, SettingTopCircleView topHeadBg, ImageView topUserBg,
                TextView tvFeedback, TextView tvTitle1, TextView tvTitle2, TextView userAgreement,
                TextView userAgreementPrivacy, TextView vipAgreement, TextView vipId, LinearLayout vipIds,
                TextView vipInformation) {
        this.rootView = rootView;
        this.aboutUs = aboutUs;
        this.ctlContactCs = ctlContactCs;
        this.downloadManager = downloadManager;
        this.goOpenVip = goOpenVip;
        this.hasVip = hasVip;
        this.loginIds = loginIds;
        this.noHaveVip = noHaveVip;
        this.settingEntrance = settingEntrance;
        this.settingVipHistory = settingVipHistory;
        this.settingVipRefund = settingVipRefund;
        this.topHeadBg = topHeadBg;
        this.topUserBg = topUserBg;
        this.tvFeedback = tvFeedback;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.userAgreement = userAgreement;
        this.userAgreementPrivacy = userAgreementPrivacy;
        this.vipAgreement = vipAgreement;
        this.vipId = vipId;
        this.vipIds = vipIds;
        this.vipInformation = vipInformation;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The ids array holds 21 entries, so views has indices 0 to 20.
     */
    public static FragmentSettingsVipBinding bind(View rootView) {
        int[] ids = {R.id.about_us, R.id.ctl_contact_cs, R.id.download_manager, R.id.go_open_vip, R.id.has_vip,
                R.id.login_ids, R.id.no_have_vip, R.id.setting_entrance, R.id.setting_vip_history,
                R.id.setting_vip_refund, R.id.top_head_bg, R.id.top_user_bg, R.id.tv_feedback, R.id.tv_title1,
                R.id.tv_title2, R.id.user_agreement, R.id.user_agreement_privacy, R.id.vip_agreement,
                R.id.vip_id, R.id.vip_ids, R.id.vip_information};
        View[] views = new View[ids.length];
        // The loop stops at the first id not found, and ids after it are never looked up. For
        // example, if tv_feedback at index 12 is absent, the exception names it and indices 13 to
        // 20 stay unread. findChildViewById searches the root's children, not the root itself.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The cast at each index must match its id's view. views[3] comes from go_open_vip and
        // must be a Button, and views[10] from top_head_bg must be a SettingTopCircleView, or a
        // ClassCastException is thrown here. The root itself must be a ScrollView.
        return new FragmentSettingsVipBinding((ScrollView) rootView, (TextView) views[0],
                (LinearLayout) views[1], (TextView) views[2], (Button) views[3], (LinearLayout) views[4],
                (TextView) views[5], (LinearLayout) views[6], (TextView) views[7], (TextView) views[8],
                (TextView) views[9], (SettingTopCircleView) views[10], (ImageView) views[11],
                (TextView) views[12], (TextView) views[13], (TextView) views[14], (TextView) views[15],
                (TextView) views[16], (TextView) views[17], (TextView) views[18], (LinearLayout) views[19],
                (TextView) views[20]);
    }
}
