/*
 * Closes the owning feed ad once the user picks a dislike reason. The show, cancel and refuse
 * callbacks do nothing, so dismissing the dislike dialog without choosing a reason never calls
 * owner.onClose.
 */
package app.ad.adapter;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

import log.AdLog;

/**
 * gromore 广告的不喜欢监听
 */
public final class GromoreDislikeListener implements GMDislikeCallback {
    public final FeedAdImpl owner;

    public GromoreDislikeListener(FeedAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
    }

    /**
     * 用户选择不喜欢原因后，关闭广告
     **/
    @Override
    public void onSelected(int i, @Nullable String s) {
        AdLog.info("ad_log", "gromore " + owner.adType + " close");
        owner.onClose();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRefuse() {
    }
}
