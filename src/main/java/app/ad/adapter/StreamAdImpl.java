/*
 * render requires ad to be a NativeExpressADView, or the cast throws ClassCastException; the view
 * then serves as both ad and adView.
 */
package app.ad.adapter;

import com.qq.e.ads.nativ.NativeExpressADView;

import ads.StreamAd;

/**
 * A GDT stream ad: its express view is the ad view.
 */
public final class StreamAdImpl extends StreamAd {
    public StreamAdImpl(String position, String tag) {
        super(2, position, tag);
    }

    @Override
    public void render() {
        adView = (NativeExpressADView) ad;
        ((NativeExpressADView) ad).render();
    }
}
