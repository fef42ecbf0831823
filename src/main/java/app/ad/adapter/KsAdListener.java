/*
 * The click is reported to ClickTracker before the owner hears of it. A page dismiss becomes
 * onClose, which a SplashAd2 owner turns into a skip and a FeedAd owner uses to empty its
 * container.
 */
package app.ad.adapter;

import com.kwad.sdk.api.KsAdInteractionListener;

import ads.AdBase;
import tracking.ClickTracker;

/**
 * Passes a shown Kuaishou ad's events to its wrapper.
 */
public final class KsAdListener implements KsAdInteractionListener {
    public final AdBase owner;

    public KsAdListener(AdBase owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        owner.onShow();
    }

    @Override
    public void onAdClicked() {
        ClickTracker.Holder.INSTANCE.reporter.reportClick(true);
        owner.onClick();
    }

    @Override
    public void onPageDismiss() {
        owner.onClose();
    }
}
