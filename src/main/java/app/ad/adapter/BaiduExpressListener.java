package app.ad.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressResponse;

import log.AdLog;
import text.AdLogBuilder;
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
        // A null view takes the failure path with code -1 and an empty message, so adView is never
        // set to a null-wrapping container.
        if (view == null) {
            onAdRenderFail(null, "", -1);
            return;
        }
        AdLog.info("ad_log", androidx.activity.d_2.c("bd ").append(owner.adType).append(" render suc, isBidding: ")
                .append(owner.isBidding).append(", height: ").append(height).append(", width: ").append(width)
                .toString());
        // -2 matches ViewGroup.LayoutParams.WRAP_CONTENT. small_feed instead gets a quarter of the
        // screen width, so 1080 px gives 270.
        int height1 = -2;
        if ("small_feed".equals(owner.adType)) {
            height1 = ByteSizeUtils.getScreenWidth(owner.context) / 4;
        }
        FrameLayout frameLayout = new FrameLayout(owner.context);
        frameLayout.addView(view, owner.buildLayoutParams(height1));
        // A new wrapper replaces adView on every successful render.
        owner.adView = frameLayout;
        owner.onRenderSuccess();
    }

    //原生模版渲染失败
    @Override
    public void onAdRenderFail(View view, String message, int code) {
        StringBuilder builder = androidx.activity.d_2.c("bd ");
        AdLogBuilder.appendAll(builder, owner.adType, " render fail: ", code, ", ");
        aegon.chrome.base.b.i(builder.append(message).append(", isBidding: "), owner.isBidding, "ad_log");
        owner.onRenderFail(code, message);
    }

    //广告曝光回调
    @Override
    public void onAdExposed() {
        aegon.chrome.base.b.i(androidx.activity.d_2.c("bd ").append(owner.adType).append(" show, isBidding: "),
                owner.isBidding, "ad_log");
        owner.onShow();
    }

    //广告点击回调
    @Override
    public void onAdClick() {
        aegon.chrome.base.b.i(androidx.activity.d_2.c("bd ").append(owner.adType).append(" clicked, isBidding: "),
                owner.isBidding, "ad_log");
        // Action type 2 yields true for the click tracker. Any other type reports false.
        ClickTracker.Holder.INSTANCE.reporter.reportClick(response.getAdActionType() == 2);
        owner.onClick();
    }

    //联盟点击回调
    @Override
    public void onAdUnionClick() {
    }
}
