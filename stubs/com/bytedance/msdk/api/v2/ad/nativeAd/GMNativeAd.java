package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

/** Stand-in for the ByteDance (CSJ and GroMore) ad SDK: the types the app names; the app has no loader for this network, so no ad of it is made. */
public interface GMNativeAd {
    GMAdEcpmInfo getShowEcpm();

    int getInteractionType();

    View getExpressView();

    void setNativeAdListener(GMNativeExpressAdListener listener);

    void setDislikeCallback(Activity activity, GMDislikeCallback callback);

    void render();
}
