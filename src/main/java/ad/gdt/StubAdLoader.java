/*
 * Implements AdLoader so that no ad is requested and no callback fires: five methods have empty
 * bodies, and loadFeed checks its request and then throws.
 */
package ad.gdt;

import java.util.Objects;

import callback.AdCallback;
import request.AdRequest;
import ads.BannerAd;
import ads.FeedAd;
import ads.InterstitialAd;
import ads.RewardAd;
import ads.SplashAd2;
import ads.StreamAd;

public final class StubAdLoader implements AdLoader {

    @Override
    public final void loadFullScreenVideo(AdRequest adRequest, final AdCallback<BannerAd> adCallback) {

    }

    @Override
    public final void loadInterstitial(AdRequest adRequest, AdCallback<InterstitialAd> adCallback) {

    }

    @Override
    public final void loadFeed(AdRequest request, final AdCallback<FeedAd> callback) {
        // A null request fails here inside requireNonNull; a non-null one reaches the throw below,
        // so loadFeed never returns normally.
        Objects.requireNonNull(request);
        // 信息流加载不可用，直接抛出 NullPointerException
        throw null;
    }

    @Override
    public final void loadSplash(AdRequest adRequest, AdCallback<SplashAd2> adCallback) {

    }

    @Override
    public final void loadStream(AdRequest adRequest, AdCallback<StreamAd> adCallback) {

    }

    @Override
    public final void loadRewardVideo(AdRequest adRequest, AdCallback<RewardAd> adCallback) {

    }
}
