/*
 * QQ variant of the WeChat clean page: only the clean type changes, to 1, which skips the
 * entry-time record and gives result page type 2.
 */
package com.galneto.cleaner.business.clean;

import android.content.Intent;

import app.AppContextHolder;

/**
 * QQ清理
 */
public class QQCleanActivity extends WxCleanActivity {

    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, QQCleanActivity.class);
    }

    @Override
    public final int getCleanType() {
        return 1;
    }
}
