package app.vip.actions;

import android.content.Intent;
import android.view.View;

import com.galneto.cleaner.business.vip.data.entity.VipPriceInfo;
import com.galneto.cleaner.business.vip.ui.activity.VipIntroduction1Activity;

import java.util.Objects;

import remoteconfig.RemoteConfigHolder;

import stats.StatisticsManager;

import toast.ToastUtils;

public final class VipBuyClickListener implements View.OnClickListener {
    public final VipIntroduction1Activity activity;
    public final Intent intent;

    public VipBuyClickListener(VipIntroduction1Activity activity ,
                        Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override public void onClick(View view) {
        // Until the agreement box is checked, a click only shows a toast.
        if (activity.getViewBinding().cbVipAgreePrivacy.isChecked()) {
            StatisticsManager.getInstance().onEvent("new_event", "new_event_dingyue_click_buy");
            // selectedPrice must be set before a click, because it is read without a check.
            // The extra page opens only for a subscription whose activation price is exactly the
            // string "0.01". Remote config must also be absent, or have vip_agreement missing or
            // true. In every other case joinMembership runs directly.
            VipPriceInfo selectedVipPriceInfo = activity.getViewModel().getSelectedPrice();
            // 满足条件才跳转到另一个页面
            if (selectedVipPriceInfo.getSubscribe() && Objects.equals(
                    selectedVipPriceInfo.getActivationPrice(), "0.01")
                    && (RemoteConfigHolder.INSTANCE.config == null
                            || RemoteConfigHolder.INSTANCE.config.optBoolean("vip_agreement", true))) {
                intent.putExtra(
                        "vip_price", selectedVipPriceInfo.getActivationPrice());
                intent.putExtra(
                        "vip_time", selectedVipPriceInfo.getActivationFirst());
                intent.putExtra(
                        "year_vip_price", selectedVipPriceInfo.getOriginalPrice());
                intent.putExtra(
                        "vip_id", selectedVipPriceInfo.getId());
                intent.putExtra(
                        "vip_date", selectedVipPriceInfo.getDay());
                // The caller's extra_open_vip_from is passed on unchanged, possibly null.
                intent.putExtra(
                        "extra_open_vip_from", activity.getIntent().getStringExtra("extra_open_vip_from"));
                // Request code 2001 identifies this launch when its result comes back to the
                // activity.
                activity.startActivityForResult(intent, 2001);
            } else {
                activity.joinMembership();
            }
        } else {
            ToastUtils.show("请先同意会员协议");
        }
    }
}
