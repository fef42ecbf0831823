package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

/** Stand-in for the Baidu ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class BaiduNativeManager {
    private final Context context;

    /**
     * The ad unit id is ignored in this stub, unlike the Baidu SDK, which requests ads for that
     * unit.
     */
    public BaiduNativeManager(Context context, String adId) {
        this.context = context;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        AdStandIn.load(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))),
                () -> listener.onNoAd(AdStandIn.NO_FILL, AdStandIn.NO_FILL_MSG));
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int errorCode, String errorMsg);

        void onNoAd(int errorCode, String errorMsg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
