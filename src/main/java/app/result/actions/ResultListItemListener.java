/*
 * Logs one exposure event as the list reports an item shown. All news items share one adapter-wide
 * flag, so only the first news item shown is logged. Each promotion item has its own shownReported
 * flag, and its event name is built from the item's action, under a category from ResultSourceTags
 * for the adapter's cleanType.
 */
package app.result.actions;

import androidx.annotation.NonNull;

import com.galneto.cleaner.business.result.CleanResultActivity;
import com.galneto.cleaner.business.result.adapter.ResultListAdapter;

import listener.DeleteListener;

import java.util.Locale;

import resultdata.NewsItem;
import resultdata.PromotionItem;
import resultdata.ResultItem;

import stats.StatisticsManager;

/** Item 曝光统计 */
public final class ResultListItemListener implements DeleteListener.ItemListener {
    @NonNull public final CleanResultActivity activity;

    public ResultListItemListener(@NonNull CleanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemShown(int pos) {
        ResultListAdapter adapter = activity.resultListAdapter;
        // Nothing is logged for a missing or empty list.
        if (adapter.items == null || adapter.items.isEmpty()) {
            return;
        }
        // Any exception is swallowed, such as pos outside the list or a download item whose
        // downloadInfo is null. In that case shownReported stays false, so the item is tried again
        // the next time it is shown.
        try {
            ResultItem data = adapter.items.get(pos);
            if (data instanceof NewsItem) {
                if (!adapter.newsShowReported) {
                    StatisticsManager.getInstance().onEvent("news", "news_show_bashi");
                    adapter.newsShowReported = true;
                }
            } else if (data instanceof PromotionItem) {
                PromotionItem appData = (PromotionItem) data;
                if (appData.shownReported) {
                    return;
                }
                if ("download".equals(appData.action)) {
                    StatisticsManager.getInstance().onEvent(
                            ResultSourceTags.getSourceTag(adapter.cleanType, true), String.format(Locale.getDefault(), "download_show_%s", appData.downloadInfo.name));
                } else if ("open_browser".equals(appData.action)) {
                    StatisticsManager.getInstance().onEvent(
                            ResultSourceTags.getSourceTag(adapter.cleanType, true), String.format(Locale.getDefault(), "web_show_%s", appData.tag));
                } else if ("deeplink".equals(appData.action)) {
                    StatisticsManager.getInstance().onEvent(
                            ResultSourceTags.getSourceTag(adapter.cleanType, true), String.format(Locale.getDefault(), "deeplink_show_%s", appData.tag));
                }
                // Set even when action matches none of the three values, so such an item is marked
                // as reported without anything being logged.
                appData.shownReported = true;
            }
        } catch (Exception ignored) {
        }
    }
}
