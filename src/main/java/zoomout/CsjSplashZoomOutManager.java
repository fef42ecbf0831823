/*
 * One eagerly created instance carries the CSJ splash ad and a two-slot location array between
 * screens. Nothing here clears splashAd, so the ad stays referenced until a caller overwrites it.
 */
package zoomout;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * The CSJ splash ad that zooms out, kept from the splash until the main screen lets it go. CSJ
 * draws its small window itself.
 */
public final class CsjSplashZoomOutManager {
    private static final CsjSplashZoomOutManager INSTANCE = new CsjSplashZoomOutManager();

    public TTSplashAd splashAd;
    public final int[] location = new int[2];

    public static CsjSplashZoomOutManager getInstance() {
        return INSTANCE;
    }

    /** CSJ opens its small window by itself once its ad is kept here. */
    public void show(Context context) {
    }
}
