package com.lx.sdk.open;

/** Stand-in for the LX ad SDK: plain ads filled by standin.AdStandIn, no network. */
public interface LXInterActionListener {
    void onReceive();

    void onExposure();

    void onClicked();

    void onClosed();

    void onError(LXError error);
}
