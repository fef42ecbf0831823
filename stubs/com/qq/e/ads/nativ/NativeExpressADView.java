package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

/** Stand-in for the GDT (Tencent) ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Fills the view with the plain ad, then reports the render and the exposure. */
    public void render() {
        addView(AdStandIn.view(getContext()));
        AdStandIn.post(() -> listener.onRenderSuccess(this), () -> listener.onADExposure(this));
    }

    /**
     * Always 0 here; the real SDK reports this ad's eCPM.
     */
    public int getECPM() {
        return 0;
    }
}
