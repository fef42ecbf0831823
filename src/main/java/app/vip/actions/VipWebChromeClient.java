/*
 * Overrides nothing, so the web view gets WebChromeClient's default handling.
 */
package app.vip.actions;

import android.webkit.WebChromeClient;

public final class VipWebChromeClient extends WebChromeClient {
}
