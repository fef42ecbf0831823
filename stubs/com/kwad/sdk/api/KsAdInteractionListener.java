package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK: plain ads filled by standin.AdStandIn, no network. */
public interface KsAdInteractionListener {
    void onAdShow();

    void onAdClicked();

    void onPageDismiss();
}
