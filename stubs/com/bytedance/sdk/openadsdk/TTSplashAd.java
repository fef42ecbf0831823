package com.bytedance.sdk.openadsdk;

/** Stand-in for the ByteDance (CSJ and GroMore) ad SDK: the types the app names; the app has no loader for this network, so no ad of it is made. */
public interface TTSplashAd {
}
