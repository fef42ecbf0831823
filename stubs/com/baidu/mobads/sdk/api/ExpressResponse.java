package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

/** Stand-in for the Baidu ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class ExpressResponse {
    private final Context context;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) {
        this.context = context;
    }

    /** 1 opens a page; 2 would start a download. */
    public int getAdActionType() {
        return 1;
    }

    public String getECPMLevel() {
        return "0";
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    /** Renders the plain ad and reports it, then its exposure. */
    public void render() {
        View view = AdStandIn.view(context);
        AdStandIn.post(() -> listener.onAdRenderSuccess(view, -1, -2), listener::onAdExposed);
    }

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();
    }
}
