/*
 * Each event method forwards to the listener only while one is set, so events before setListener
 * or after destroy are dropped, and subclasses add format-specific work on top. A skip reaches the
 * listener as onDismissed, a close as onClosed.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.talrobex.ad.cache.AdBridgeLoader;

/**
 * One loaded ad of any network and format: where it came from, what it cost, and the events its
 * network reports, passed on to the listener of whoever shows it.
 */
public abstract class AdBase {
    /** The network SDK's own ad object. */
    public Object ad;
    public boolean isBidding;
    /**
     * Set only for bidding loads; FeedAdImpl derives it from Baidu's eCPM.
     */
    public int price;
    /** The format: splash, interstitial, full_screen_interstitial, reward_video, feed, ... */
    public String adType;
    /** The network: 2 GDT, 3 Baidu, 4 Kuaishou, 6 LX (1 CSJ and 100 GroMore have no loader). */
    public int sourceType;
    public int subSourceType;
    public String position;
    /** The network's unit id. */
    public String adId;
    /** The source's place in its format's waterfall. */
    public int level;
    public int secondType;
    public boolean directShow;
    public int hintState;
    public String hint;
    public boolean videoComplete;
    /** The caller's label, for the logs. */
    public String tag;
    public AdBridgeLoader.AdEventListener listener;

    /**
     * Only these four fields are set here; the rest keep their defaults until a loader or
     * AdManager fills them.
     */
    public AdBase(int sourceType, String adType, String position, String tag) {
        this.sourceType = sourceType;
        this.adType = adType;
        this.position = position;
        this.tag = tag;
    }

    /** Shows the ad: full-screen formats over the activity, the others in the container. */
    public abstract void show(Activity activity, ViewGroup container);

    public void setListener(AdBridgeLoader.AdEventListener listener) {
        this.listener = listener;
    }

    public String getAdId() {
        return adId;
    }

    public void setHint(String hint) {
        this.hint = hint;
        hintState = 1;
    }

    public void onShow() {
        if (listener != null) {
            listener.onShown(this);
        }
    }

    public void onClick() {
        if (listener != null) {
            listener.onClicked(this);
        }
    }

    public void onClose() {
        if (listener != null) {
            listener.onClosed(this);
        }
    }

    public void onSkip() {
        if (listener != null) {
            listener.onDismissed(this);
        }
    }

    /**
     * Records the flag only; no listener method is called.
     */
    public void onVideoComplete() {
        videoComplete = true;
    }

    /** Full-screen formats draw themselves, so a rendered one has nothing more to do. */
    public void onRenderSuccess() {
    }

    /** An ad that failed to render will not be seen, so it ends as a close. */
    public void onRenderFail(int code, String msg) {
        onClose();
    }

    /**
     * Clearing the listener silences later events; the network object in ad is left as it is.
     */
    public void destroy() {
        listener = null;
    }
}
