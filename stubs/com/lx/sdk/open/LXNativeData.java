package com.lx.sdk.open;

import android.view.ViewGroup;

import standin.AdStandIn;

/** Stand-in for the LX ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class LXNativeData {
    /** Puts the plain ad in the container and reports its exposure. */
    public void bindAdToView(ViewGroup container, LXNativeEventListener listener) {
        container.addView(AdStandIn.view(container.getContext()));
        AdStandIn.post(listener::onExposed);
    }
}
