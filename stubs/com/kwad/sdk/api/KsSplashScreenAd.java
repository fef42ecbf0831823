package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

/** Stand-in for the Kuaishou ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class KsSplashScreenAd extends KsAd {
    public View getView(Context context, KsAdInteractionListener listener) {
        playThrough(listener);
        return AdStandIn.view(context);
    }
}
