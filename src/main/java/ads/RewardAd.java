/*
 * Fixes adType to reward_video. onReward only sets rewarded and calls no listener, so whoever
 * shows the ad reads the flag after its close.
 */
package ads;

/**
 * A reward video. The reward and the end of the video are kept on the ad; its close reaches the
 * shower's listener as for any ad.
 */
public abstract class RewardAd extends AdBase {
    public boolean rewarded;

    public RewardAd(int sourceType, String position, String tag) {
        super(sourceType, "reward_video", position, tag);
    }

    public void onReward() {
        rewarded = true;
    }

    /** The network closes its page after a failed video; that close ends the ad. */
    public void onVideoError() {
    }
}
