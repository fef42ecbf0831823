/*
 * Holds the GDT splash view and its measures between the splash and the main screen. It fixes the
 * small window's size and margins once, from display metrics, when the lazy instance is first
 * reached.
 */
package zoomout;

import android.util.DisplayMetrics;
import android.view.View;

import com.qq.e.ads.splash.SplashAD;

import app.AppContextHolder;

/**
 * The GDT splash ad that zooms out: its view, where and how big it was on the splash, and the small
 * window it shrinks to on the main screen (a third of the screen's width, 16:9, at the right,
 * above the bottom bar).
 */
public final class GdtSplashZoomOutManager {
    public static final class Holder {
        public static final GdtSplashZoomOutManager INSTANCE = new GdtSplashZoomOutManager();
    }

    public SplashAD splashAD;
    public View splashView;
    public final int[] splashLocation = new int[2];
    public int splashWidth;
    public int splashHeight;
    /** The splash's window size, for when the main screen's is not measured yet. */
    public int defaultContainerWidth;
    public int defaultContainerHeight;
    public final int zoomOutWidth;
    public final int zoomOutHeight;
    public final int zoomOutMargin;
    public final int zoomOutBottomMargin;
    /** 0 puts the small window at the left, anything else at the right. */
    public final int zoomOutPosition = 1;
    public final long zoomOutDuration = 300L;

    /**
     * Reads AppContextHolder.context, so Holder.INSTANCE must not be touched before that context
     * is set. Later rotation or density changes are not picked up.
     */
    private GdtSplashZoomOutManager() {
        DisplayMetrics metrics = AppContextHolder.context.getResources().getDisplayMetrics();
        // Width is 30% of the shorter side and height is 16/9 of the width: on 1080 × 2340 that is
        // 324 × 576. At density 3 the margins are 48 px and 300 px.
        zoomOutWidth = Math.round(Math.min(metrics.widthPixels, metrics.heightPixels) * 0.3f);
        zoomOutHeight = Math.round(zoomOutWidth * 16f / 9f);
        zoomOutMargin = Math.round(16 * metrics.density);
        zoomOutBottomMargin = Math.round(100 * metrics.density);
    }
}
