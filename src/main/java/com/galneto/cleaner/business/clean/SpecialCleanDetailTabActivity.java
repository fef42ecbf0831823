package com.galneto.cleaner.business.clean;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.clean.sdk.wxqq.BaseSpecialCleanDetailTabActivity;
import com.galneto.cleaner.home.MainActivity;

import vip.VipIntentHelper;

import callback.ConfirmCallback;

/**
 * 微信/QQ清理详情页
 */
public class SpecialCleanDetailTabActivity extends BaseSpecialCleanDetailTabActivity {
    public static final int TYPE_DEFAULT = 0;

    @Override
    public final void onBackConfirm(final ConfirmCallback alertCallBack) {
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", TYPE_DEFAULT);
        String vipPos;
        // type 为 1 时是 QQ 清理
        if (type == 1) {
            vipPos = "QQ";
        } else {
            vipPos = "wechat";
        }
        if (VipIntentHelper.INSTANCE.shouldShowGuide()) {
            startActivity(MainActivity.createIntent());
            VipIntentHelper.INSTANCE.checkVip(this, vipPos);
            return;
        }
        alertCallBack.confirm();
    }

    @Override
    public final void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
    }
}
