/*
 * Receives express feed callbacks from one mediation native ad and forwards them to its FeedAdImpl
 * owner. On render success the SDK's express view is moved into a container inflated from
 * gromore_feed_layout, and that container becomes owner.adView before onRenderSuccess fires. On
 * show, the winning network's name, slot id and price are copied into the owner from the show eCPM
 * info. For one platform type, the height of the already-rendered feed view is corrected after
 * layout.
 */
package app.ad.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.clean.aqqlws.R;

import config.AdConfig;
import log.AdLog;
import tracking.ClickTracker;

/**
 * gromore广告监听
 */
public final class GromoreFeedListener implements GMNativeExpressAdListener {
    public final FeedAdImpl owner;
    public final GMNativeAd nativeAd;

    public GromoreFeedListener(FeedAdImpl owner, GMNativeAd nativeAd) {
        this.owner = owner;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdShow() {
        GMAdEcpmInfo showEcpm = nativeAd.getShowEcpm();
        if (showEcpm != null) {
            String nwPlatformName = showEcpm.getAdNetworkPlatformName();
            // 读取该字段以确保 AdConfig 已初始化
            boolean initialized = AdConfig.initialized;
            // 快手广告：调整模版信息流的高度
            if ((!TextUtils.isEmpty(nwPlatformName) && AdConfig.platformTypes.get(nwPlatformName) != null
                    ? AdConfig.platformTypes.get(nwPlatformName).intValue() : -1) == 4) {
                // 修正模版feed的高度
                if ("small_feed".equals(owner.adType) || "feed".equals(owner.adType)) {
                    // Posting the task makes it run after layout, when getWidth returns the
                    // measured width. owner.adView must already be set, which onRenderSuccess
                    // does.
                    owner.adView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ViewGroup.LayoutParams layoutParams = owner.adView.getLayoutParams();
                                int width = owner.adView.getWidth();
                                AdLog.info("ad_log", "view width = " + width);
                                if ("small_feed".equals(owner.adType)) {
                                    // For a view 1080 px wide, 1080 / 3.5 gives 308 after
                                    // truncation.
                                    layoutParams.height = (int) (width / 3.5f);
                                } else if ("feed".equals(owner.adType)) {
                                    // For a view 1080 px wide, 1080 * 0.88 gives 950.
                                    layoutParams.height = (int) (width * 0.88f);
                                }
                                owner.adView.setLayoutParams(layoutParams);
                                AdLog.info("ad_log", "调整了gromore 快手(小)信息流的size");
                            } catch (Exception e) {
                                // 设置失败时不管，不影响广告逻辑
                            }
                        }
                    });
                }
            }
            owner.networkName = nwPlatformName;
            AdLog.info("ad_log", owner.adType + ", gromore show adn name: " + nwPlatformName);
            owner.networkRitId = showEcpm.getAdNetworkRitId();
            String preEcpm = showEcpm.getPreEcpm();
            if (!TextUtils.isEmpty(preEcpm)) {
                AdLog.info("ad_log", owner.adType + ", gromore preEpm: " + preEcpm);
                // The cast applies before the division, so "1234.5" becomes 1234 and then 12 by
                // integer division. Unparsable text leaves price unchanged.
                try {
                    // 分转元
                    owner.price = (int) Float.parseFloat(preEcpm) / 100;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        owner.onShow();

    }

    @Override
    public void onAdClick() {
        AdLog.info("ad_log", "gromore " + owner.adType + " clicked");
        ClickTracker.Holder.INSTANCE.reporter.reportClick(nativeAd.getInteractionType() == 4);
        owner.onClick();
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        AdLog.info("ad_log", "gromore " + owner.adType + " render suc");
        final View newView = LayoutInflater.from(owner.context).inflate(R.layout.gromore_feed_layout, null);

        FrameLayout container = newView.findViewById(R.id.ad_container);
        View adCountainer = nativeAd.getExpressView();
        if (adCountainer != null) {
            // A View can have only one parent, so the express view is detached from any earlier
            // container first; otherwise addView would throw.
            ViewParent parent = adCountainer.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adCountainer);
            }
            container.removeAllViews();
            container.addView(adCountainer, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The root of the inflated layout must be a FrameLayout, or this cast throws.
            owner.adView = (FrameLayout) newView;
            owner.onRenderSuccess();
        } else {
            // A missing express view is reported as a render failure with code 0.
            owner.onRenderFail(0, "ad view is null");
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        AdLog.info("ad_log", "gromore " + owner.adType + " render fail");
        owner.onRenderFail(i, s);
    }
}
