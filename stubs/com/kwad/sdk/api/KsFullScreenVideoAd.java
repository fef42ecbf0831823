package com.kwad.sdk.api;

import android.app.Activity;

/** Stand-in for the Kuaishou ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class KsFullScreenVideoAd extends KsAd {
    public void showFullScreenVideoAd(Activity activity, KsAdInteractionListener listener) {
        playThrough(listener);
    }
}
