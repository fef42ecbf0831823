/*
 * WebView that installs its own client in the constructor and passes page events to a single
 * WebCallback. A finished page counts as loaded and visible. A failed main document counts as not
 * visible. Every link the page tries to open is handed to the callback first.
 */
package com.galneto.cleaner.business.lockscreen.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A news feed page: tells its callback when the page has loaded or failed, and hands the links
 * the user opens to it.
 */
public class CustomWebView extends WebView {
    public WebCallback webCallback;

    public interface WebCallback {
        void onWebPageLoaded();

        boolean onNewsLinkClicked(String link);

        void onNewsVisibilityChanged(boolean isVisibleForUser, String url);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The client is live from construction, so setWebCallback must come before any load; each
        // handler calls webCallback without a null check.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webCallback.onWebPageLoaded();
                webCallback.onNewsVisibilityChanged(true, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of images or scripts are ignored; only the main document's failure
                // hides the news.
                if (request.isForMainFrame()) {
                    webCallback.onNewsVisibilityChanged(false, request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // true keeps the WebView from loading the link; false lets it load here.
                return webCallback.onNewsLinkClicked(request.getUrl().toString());
            }
        });
    }

    public void setWebCallback(WebCallback webCallback) {
        this.webCallback = webCallback;
    }
}
