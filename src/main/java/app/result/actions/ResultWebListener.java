/*
 * Receives callbacks from the result screen's web view and applies them to the activity. A page
 * load refreshes contentLayout, a news link click opens NewsDetailsActivity, and a visibility
 * change updates newsHidden and newsLayout.
 */
package app.result.actions;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.galneto.cleaner.business.lockscreen.page.NewsDetailsActivity;
import com.galneto.cleaner.business.lockscreen.web.CustomWebView;
import com.galneto.cleaner.business.result.CleanResultActivity;

import app.AppContextHolder;

import stats.StatisticsManager;

public final class ResultWebListener implements CustomWebView.WebCallback {
    public final CleanResultActivity activity;

    public ResultWebListener(@NonNull CleanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWebPageLoaded() {
        activity.contentLayout.update(false, true);
    }

    @Override
    public boolean onNewsLinkClicked(String link) {
        StatisticsManager.getInstance().onEvent("newsfeed", "news_click_result");
        Intent intent = new Intent(AppContextHolder.context, NewsDetailsActivity.class);
        intent.putExtra("ARG_URL", link);
        activity.startActivity(intent);
        // Returning true reports the link as handled; the link itself reaches the details screen
        // as the ARG_URL extra.
        return true;
    }

    @Override
    public void onNewsVisibilityChanged(boolean isVisibleForUser, String url) {
        activity.newsHidden = !isVisibleForUser;
        // This only ever makes the layout visible; a hidden report updates newsHidden but leaves
        // newsLayout as it is.
        if (!isVisibleForUser) {
            return;
        }
        activity.newsLayout.setVisibility(View.VISIBLE);
    }
}
