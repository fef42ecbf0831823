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

/**
 * Every method here except loadNativeAd returns without calling its callback, so callers get
 * neither success nor failure.
 */
public final class StubAdLoader implements AdLoader {

    @Override
    public final void loadBannerAd(AdRequest adRequest, final AdCallback<BannerAd> adCallback) {

    }

    @Override
    public final void loadInterstitialAd(AdRequest adRequest, AdCallback<InterstitialAd> adCallback) {

    }

    @Override
    public final void loadNativeAd(AdRequest request, final AdCallback<FeedAd> callback) {
        // A null request fails here first. Any other request reaches the throw below.
        Objects.requireNonNull(request);
        // 信息流加载不可用，直接抛出 NullPointerException
        throw null;
    }

    @Override
    public final void loadSplashAd(AdRequest adRequest, AdCallback<SplashAd2> adCallback) {

    }

    @Override
    public final void loadDrawAd(AdRequest adRequest, AdCallback<StreamAd> adCallback) {

    }

    @Override
    public final void loadRewardAd(AdRequest adRequest, AdCallback<RewardAd> adCallback) {

    }
}
