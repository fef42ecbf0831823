/*
 * Fixes adType, so callers pass only network, position and tag.
 */
package ads;

/**
 * A full-screen video ad ("full_screen_video_ad").
 */
public abstract class BannerAd extends AdBase {
    public BannerAd(int sourceType, String position, String tag) {
        super(sourceType, "full_screen_video_ad", position, tag);
    }
}
