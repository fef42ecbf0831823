package com.lx.sdk.open;

/** Stand-in for the LX ad SDK: plain ads filled by standin.AdStandIn, no network. */
public interface LXNativeEventListener {
    void onExposed();

    void onClicked();
}
