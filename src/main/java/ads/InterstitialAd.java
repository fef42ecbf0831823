/*
 * Keeps adType as given, since both interstitial kinds share this class.
 */
package ads;

/**
 * An interstitial, plain ("interstitial") or full-screen ("full_screen_interstitial").
 */
public abstract class InterstitialAd extends AdBase {
    public InterstitialAd(int sourceType, String adType, String position, String tag) {
        super(sourceType, adType, position, tag);
    }
}
