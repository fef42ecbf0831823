/*
 * Receives render, exposure and click callbacks from one SDK express ad and forwards each of them,
 * after logging, to its FeedAdImpl owner. On render success the ad view is wrapped in a
 * FrameLayout and stored in owner.adView before owner.onRenderSuccess is called, so the owner can
 * read the view when it is notified. A null view is treated as a render failure. Clicks are also
 * reported to the shared ClickTracker.
 */
package app.ad.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressResponse;

import log.AdLog;
import tracking.ClickTracker;
import utils.ByteSizeUtils;

/**
 * 百度广告监听
 */
public final class BaiduExpressListener implements ExpressResponse.ExpressInteractionListener {
    public final FeedAdImpl owner;
    public final ExpressResponse response;

    public BaiduExpressListener(FeedAdImpl owner, ExpressResponse response) {
        this.owner = owner;
        this.response = response;
    }

    //原生模版渲染成功，可以开始展示
    @Override
    public void onAdRenderSuccess(View view, float width, float height) {
        // A null view has nothing to show, so it goes through the failure path with code -1 and an
        // empty message.
        if (view == null) {
            onAdRenderFail(null, "", -1);
            return;
        }
        AdLog.info("ad_log", "bd " + owner.adType + " render suc, isBidding: " + owner.isBidding + ", height: "
                + height + ", width: " + width);
        // small_feed gets a quarter of the screen width, so 1080 px gives 270.
        int viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        if ("small_feed".equals(owner.adType)) {
            viewHeight = ByteSizeUtils.getScreenWidth(owner.context) / 4;
        }
        FrameLayout frameLayout = new FrameLayout(owner.context);
        frameLayout.addView(view, owner.buildLayoutParams(viewHeight));
        // This is set before onRenderSuccess so that the owner sees the new container when it is
        // notified.
        owner.adView = frameLayout;
        owner.onRenderSuccess();
    }

    //原生模版渲染失败
    @Override
    public void onAdRenderFail(View view, String message, int code) {
        AdLog.info("ad_log", "bd " + owner.adType + " render fail: " + code + ", " + message + ", isBidding: "
                + owner.isBidding);
        owner.onRenderFail(code, message);
    }

    //广告曝光回调
    @Override
    public void onAdExposed() {
        AdLog.info("ad_log", "bd " + owner.adType + " show, isBidding: " + owner.isBidding);
        owner.onShow();
    }

    //广告点击回调
    @Override
    public void onAdClick() {
        AdLog.info("ad_log", "bd " + owner.adType + " clicked, isBidding: " + owner.isBidding);
        // The flag passed to reportClick is whether the response's action type equals 2.
        ClickTracker.Holder.INSTANCE.reporter.reportClick(response.getAdActionType() == 2);
        owner.onClick();
    }

    //联盟点击回调
    @Override
    public void onAdUnionClick() {
    }
}
