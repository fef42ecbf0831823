/*
 * Tells the GDT splash that its zoom-out animation has finished; a null splash is ignored, so
 * calling this without an ad does nothing.
 */
package app.ad.adapter;

import com.qq.e.ads.splash.SplashAD;

/**
 * The GDT splash ad as the main screen's zoom-out sees it: told when its small window is in place.
 */
public final class GdtSplashAdapter {
    public final SplashAD splashAD;

    public GdtSplashAdapter(SplashAD splashAD) {
        this.splashAD = splashAD;
    }

    public void onZoomOutFinished() {
        if (splashAD != null) {
            splashAD.zoomOutAnimationFinish();
        }
    }
}
