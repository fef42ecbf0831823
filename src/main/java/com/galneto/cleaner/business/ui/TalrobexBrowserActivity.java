/*
 * In-app web page screen. The static helpers build its intent with extra_url and, optionally,
 * extra_title, and onActivityCreate loads that URL into a WebView that fills the page.
 */
package com.galneto.cleaner.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.talrobex.framework.base.BaseFrameActivity;

import app.AppContextHolder;

/** The in-app browser: shows the page at the intent's URL, such as an agreement, under its title. */
public class TalrobexBrowserActivity extends BaseFrameActivity {

    public static Intent createIntent(String url) {
        return new Intent(AppContextHolder.context, TalrobexBrowserActivity.class).putExtra("extra_url", url);
    }

    /** Opens an agreement page from anywhere in the app. */
    public static void startAgreementWebViewActivity(String url, String title) {
        // Starting an activity from the application context rather than from an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        AppContextHolder.context.startActivity(createIntent(url).putExtra("extra_title", title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("extra_title"));
        webView.loadUrl(getIntent().getStringExtra("extra_url"));
    }
}
