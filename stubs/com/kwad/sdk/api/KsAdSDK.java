package com.kwad.sdk.api;

import android.content.Context;

/** Stand-in for the Kuaishou ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class KsAdSDK {
    private static KsLoadManager loadManager;

    /** Starts the SDK; its load manager exists from then on. */
    public static boolean init(Context context) {
        loadManager = new KsLoadManager();
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
