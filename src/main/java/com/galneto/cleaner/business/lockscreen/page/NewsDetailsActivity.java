/*
 * Loads the ARG_URL extra into a full-screen WebView built in code.
 */
package com.galneto.cleaner.business.lockscreen.page;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrobex.framework.base.BaseFrameActivity;

/**
 * Shows one news article, whose address comes in the ARG_URL extra.
 */
public class NewsDetailsActivity extends BaseFrameActivity {
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        WebView webView = new WebView(this);
        // With a plain WebViewClient, links keep loading inside this view rather than being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("ARG_URL"));
    }
}
