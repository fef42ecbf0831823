/*
 * Follows the ads shown after a virus scan and opens the result page once the last one goes away.
 * It shares shownAdCount with the activity: each close or dismiss destroys the ad and decrements
 * the count, and the result page opens when it reaches zero or below. A dismissed reward video
 * hands over to secondaryAd, if it is loaded, after 200 ms and raises the count again first.
 */
package app.ui.handlers;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.clean.VirusKillActivity;
import com.talrobex.ad.cache.AdBridgeLoader;

import ads.AdBase;
import report.AdReporter;
import log.AdLog;
import stats.StatisticsManager;

public final class VirusAdListener extends AdBridgeLoader.AdEventListener {
    public final VirusKillActivity activity;

    public VirusAdListener(VirusKillActivity virusKillActivity) {
        this.activity = virusKillActivity;
    }

    @Override // com.talrobex.ad.cache.AdBridgeLoader.AdEventListener
    public final void onClosed(AdBase adBase) {
        adBase.destroy();
        this.activity.shownAdCount--;
        AdLog.debug("Safe_ScanDetail", "closedAD: " + this.activity.shownAdCount);
        // Using <= 0 rather than == 0 still opens the result page if the count has dropped below
        // zero.
        if (this.activity.shownAdCount <= 0) {
            AdLog.debug("Safe_ScanDetail", "closedADgoToResult");
            this.activity.openResultPage();
        }
    }

    @Override // com.talrobex.ad.cache.AdBridgeLoader.AdEventListener
    public final void onClicked(AdBase adBase) {
        // The event name joins ad type and source label; for a reward_video ad it reads
        // scan_done_reward_video_click_ followed by the label.
        StatisticsManager.getInstance().onEvent("virus_ad", String.format("scan_done_%s_click_%s", adBase.adType, AdReporter.sourceLabel(adBase.sourceType, adBase.adId)));
    }

    @Override // com.talrobex.ad.cache.AdBridgeLoader.AdEventListener
    public final void onDismissed(AdBase adBase) {
        adBase.destroy();
        this.activity.shownAdCount--;
        if ("reward_video".equals(adBase.adType)) {
            VirusKillActivity virusKillActivity = this.activity;
            // Another ad is waiting after the reward video: continue with it shortly.
            if (virusKillActivity.secondaryAd != null) {
                // Example: with the count at 1, the dismiss brings it to 0 and the return skips
                // the result check; 200 ms later it goes back to 1 before the second ad shows, and
                // that ad's dismiss brings it to 0 and opens the result page.
                virusKillActivity.handler.postDelayed(() -> {
                    virusKillActivity.shownAdCount++;
                    virusKillActivity.adLoader.show(virusKillActivity.secondaryAd);
                }, 200L);
                return;
            }
        }
        if (this.activity.shownAdCount <= 0) {
            this.activity.openResultPage();
        }
    }

    @Override // com.talrobex.ad.cache.AdBridgeLoader.AdEventListener
    public final void onShown(AdBase adBase) {
        StatisticsManager.getInstance().onEvent("virus_ad", String.format("scan_done_%s_show_%s", adBase.adType, AdReporter.sourceLabel(adBase.sourceType, adBase.adId)));
        // Sets the hint only when hintState is 0; ads with any other hintState keep theirs
        // unchanged.
        if (adBase.hintState == 0) {
            adBase.setHint(this.activity.getString(R.string.safe_scan_ad_hint));
        }
        // Only reward videos are reported back to the loader when shown.
        if ("reward_video".equals(adBase.adType)) {
            this.activity.adLoader.onRewardAdShown(adBase);
        }
    }
}
