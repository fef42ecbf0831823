/*
 * Holds one static splash ad reference shared between screens; it is null until set.
 */
package ksad;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * The Kuaishou splash ad that zooms out, kept from the splash for the main screen.
 */
public final class CheckUtils {
    public static KsSplashScreenAd ksSplashAd;
}
