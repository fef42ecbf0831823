package com.kwad.sdk.api;

import standin.AdStandIn;

/** Stand-in for the Kuaishou ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class KsAd {
    /**
     * Always 0 in this stub, unlike the Kuaishou SDK, which reports the loaded ad's eCPM.
     */
    public int getECPM() {
        return 0;
    }

    /** Shows through at once: shown, then dismissed. */
    static void playThrough(KsAdInteractionListener listener) {
        AdStandIn.post(listener::onAdShow, listener::onPageDismiss);
    }
}
