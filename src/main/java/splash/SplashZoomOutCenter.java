/*
 * The one holder instance owns a single SplashAdHolder created eagerly, so the splash and the main
 * screen share that same holder.
 */
package splash;

import app.ad.adapter.SplashAdHolder;

/**
 * Hands the splash ad that asked to zoom out from the splash to the main screen.
 */
public final class SplashZoomOutCenter {
    public static final class Holder {
        public static final SplashZoomOutCenter INSTANCE = new SplashZoomOutCenter();
    }

    public final SplashAdHolder adHolder = new SplashAdHolder();
}
