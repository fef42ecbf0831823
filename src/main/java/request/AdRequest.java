/*
 * A mutable request: only context is fixed at construction, and every other field is set by the
 * caller, with numbers at 0, isBidding false and strings null until then. AdReporter builds its
 * report lines from sourceKey, slotKey and slotType.
 */
package request;

import android.content.Context;

/**
 * One load of one format from one network's unit.
 */
public final class AdRequest {
    /** An Activity where the network needs one (GDT and LX splash, interstitial and reward). */
    public final Context context;
    /** The format: splash, interstitial, full_screen_interstitial, reward_video, feed, ... */
    public String slotKey;
    /** The network's unit id. */
    public String adId;
    /** The network's source type. */
    public int slotType;
    public boolean isBidding;
    /** The caller's label, for the logs. */
    public String tag;
    /** The app's ad position. */
    public String sourceKey;
    /** The ad's width in dp. */
    public int width;
    public int reportKey;
    public int defaultPrice;

    public AdRequest(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
