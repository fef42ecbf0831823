package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

/** Stand-in for the Kuaishou ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class KsFeedAd extends KsAd {
    /** The plain ad's view; its exposure is reported once it is handed out. */
    public View getFeedView(Context context, KsAdInteractionListener listener) {
        AdStandIn.post(listener::onAdShow);
        return AdStandIn.view(context);
    }
}
