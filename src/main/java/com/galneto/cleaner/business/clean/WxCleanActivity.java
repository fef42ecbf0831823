/*
 * WeChat clean page on the special-clean base class, which QQCleanActivity reuses by overriding
 * getCleanType. On finish the result does not open directly: the trash size and page type go
 * through CleanProcessAdActivity, which then opens CommonResultAnimActivity with them.
 */
package com.galneto.cleaner.business.clean;

import android.content.Intent;
import android.os.Bundle;

import com.clean.sdk.wxqq.BaseSpecialCleanActivity;
import com.galneto.cleaner.business.ad.CleanProcessAdActivity;
import com.galneto.cleaner.business.result.fragment.CommonResultAnimActivity;

import app.AppContextHolder;
import record.EntryTimeRecorder;

/**
 * 微信清理
 */
public class WxCleanActivity extends BaseSpecialCleanActivity {

    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, WxCleanActivity.class);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // Only type 0 (WeChat) records its entry time; the QQ subclass returns 1 and skips it.
        if (getCleanType() == 0) {
            EntryTimeRecorder.recordNow("last_wx_clean_entry_time");
        }
        // The record happens before the base class starts its own setup.
        super.onActivityCreate(savedInstanceState);
    }

    @Override
    public int getCleanType() {
        return 0;
    }

    /**
     * The result page, with clean type 3 for WeChat and 2 for QQ.
     */
    @Override
    public final void onCleanFinish(long trashSize) {
        Bundle bundle = new Bundle();
        bundle.putLong("extra_trash_size", trashSize);
        // For example, QQ's type 1 gives 2 and WeChat's type 0 gives 3; any other type would also
        // give 3.
        bundle.putInt("extra_page_type", getCleanType() == 1 ? 2 : 3);
        // Tells CleanProcessAdActivity which page to open once the ad is done.
        bundle.putString("extra_next_page_name", CommonResultAnimActivity.class.getName());
        startActivity(CleanProcessAdActivity.createIntent(this, bundle));
        finish();
    }
}
