package com.lx.sdk.open;

import java.util.List;

/** Stand-in for the LX ad SDK: plain ads filled by standin.AdStandIn, no network. */
public interface LXNativeLoadListener {
    void onAdLoaded(List<LXNativeData> list);

    void onFailed(LXError error);
}
