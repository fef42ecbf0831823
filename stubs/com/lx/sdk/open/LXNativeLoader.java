package com.lx.sdk.open;

import android.content.Context;

import java.util.Collections;

import standin.AdStandIn;

/** Stand-in for the LX ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class LXNativeLoader {
    public LXNativeLoader(Context context) {
    }

    public void setDownloadConfirmStatus(int status) {
    }

    public void setVideoPlayStatus(int status) {
    }

    public void load(String adId, LXNativeLoadListener listener) {
        AdStandIn.load(() -> listener.onAdLoaded(Collections.singletonList(new LXNativeData())),
                () -> listener.onFailed(LXError.noFill()));
    }
}
