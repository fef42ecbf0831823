/*
 * Keeps the activity so that onPageFinished can reach its view binding. The webView field is
 * stored alongside it.
 */
package app.vip.actions;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galneto.cleaner.business.vip.ui.activity.VipAddServiceActivity;
import com.talrobex.framework.view.HintView;

/**
 * Takes the agreement page's loading hint away once the page is in.
 */
public final class VipWebViewClient extends WebViewClient {
    public final VipAddServiceActivity activity;
    public final WebView webView;

    public VipWebViewClient(VipAddServiceActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs each time a page finishes loading; nothing in this class shows the hint again.
        activity.getBinding().hint.showState(HintView.State.HINDDEN);
    }
}
