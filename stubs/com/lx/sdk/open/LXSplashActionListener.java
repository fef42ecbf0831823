package com.lx.sdk.open;

/** Stand-in for the LX ad SDK: plain ads filled by standin.AdStandIn, no network. */
public interface LXSplashActionListener {
    void onAdLoaded();

    void onTick(long millisUntilFinished);

    void onPresented();

    void onDismiss();

    void onExposed();

    void onClicked();

    void onFailed(LXError error);
}
