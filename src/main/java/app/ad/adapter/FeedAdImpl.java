/*
 * Chooses the render path by the runtime type of ad. show takes the context from the container
 * first, because the Kuaishou and LX branches build a FrameLayout from it. For GDT, Baidu and
 * GroMore the render result comes later through a listener. Kuaishou and LX build adView, bind it
 * and call onRenderSuccess at once. An object of no listed type renders nothing.
 */
package app.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.kwad.sdk.api.KsFeedAd;
import com.lx.sdk.open.LXNativeData;
import com.lx.sdk.open.LXNativeEventListener;
import com.qq.e.ads.nativ.NativeExpressADView;

import ads.FeedAd;

/**
 * A feed ad of any network. Shown in a container, it renders its view there; GDT and Baidu report
 * the render through their listeners, the others have their view at once.
 */
public final class FeedAdImpl extends FeedAd {
    public Context context;
    /** The network that served through a mediation, and its unit. */
    public String networkName;
    public String networkRitId;

    public FeedAdImpl(String adType, String position, String tag) {
        // Leaves ad unset, so render does nothing until ad is assigned.
        super(2, adType, position, tag);
    }

    public FeedAdImpl(ExpressResponse ad, String adType, boolean isBidding, String position, String tag) {
        super(3, adType, position, tag);
        this.ad = ad;
        this.isBidding = isBidding;
        // Only bidding loads get a price. For example, an eCPM of "350" gives 3.5, truncated to 3;
        // a non-numeric value leaves price at 0.
        if (isBidding) {
            try {
                // Baidu's eCPM comes as a string in fen; the price is in yuan.
                price = (int) (Float.parseFloat(ad.getECPMLevel()) / 100f);
            } catch (NumberFormatException ignore) {
            }
        }
    }

    public FeedAdImpl(KsFeedAd ad, String adType, boolean isBidding, String position, String tag) {
        super(4, adType, position, tag);
        this.ad = ad;
        this.isBidding = isBidding;
    }

    public FeedAdImpl(LXNativeData ad, String adType, String position, String tag) {
        super(6, adType, position, tag);
        this.ad = ad;
    }

    public FrameLayout.LayoutParams buildLayoutParams(int height) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        context = container.getContext();
        // The dislike callback needs the activity, so it is attached here rather than in render.
        if (ad instanceof GMNativeAd) {
            ((GMNativeAd) ad).setDislikeCallback(activity, new GromoreDislikeListener(this));
        }
        super.show(activity, container);
    }

    @Override
    public void render() {
        if (ad instanceof NativeExpressADView) {
            // The express view itself is the ad view; the network reports the render result
            // through its listener.
            adView = (NativeExpressADView) ad;
            ((NativeExpressADView) ad).render();
        } else if (ad instanceof ExpressResponse) {
            ExpressResponse response = (ExpressResponse) ad;
            // No adView is set in this branch; BaiduExpressListener receives the render result.
            response.setInteractionListener(new BaiduExpressListener(this, response));
            response.render();
        } else if (ad instanceof KsFeedAd) {
            // Kuaishou's feed view is ready at once, so it is wrapped and reported as rendered
            // synchronously.
            adView = new FrameLayout(context);
            adView.addView(((KsFeedAd) ad).getFeedView(context, new KsAdListener(this)));
            onRenderSuccess();
        } else if (ad instanceof LXNativeData) {
            adView = new FrameLayout(context);
            ((LXNativeData) ad).bindAdToView(adView, new LXNativeEventListener() {
                @Override
                public void onExposed() {
                    // Exposure and click are mapped to the AdBase events, which reach the
                    // listener.
                    onShow();
                }

                @Override
                public void onClicked() {
                    onClick();
                }
            });
            // Binding gives no render callback, so success is reported right after it.
            onRenderSuccess();
        } else if (ad instanceof GMNativeAd) {
            GMNativeAd gmAd = (GMNativeAd) ad;
            // The listener is set before render so the render result reaches this wrapper.
            gmAd.setNativeAdListener(new GromoreFeedListener(this, gmAd));
            gmAd.render();
        }
    }
}
