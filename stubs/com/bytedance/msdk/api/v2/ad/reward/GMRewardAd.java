package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;

/** Stand-in for the ByteDance (CSJ and GroMore) ad SDK: the types the app names; the app has no loader for this network, so no ad of it is made. */
public interface GMRewardAd {
    GMAdEcpmInfo getShowEcpm();

    void setRewardAdListener(GMRewardedAdListener listener);

    void showRewardAd(Activity activity);
}
