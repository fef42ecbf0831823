/*
 * Result page shared by the cleans. extra_page_type picks the header and the settings button. The
 * remote config, when present, gives promotion rows and a news URL. The rows and an optional news
 * row go into one ResultListAdapter. The header view keeps a timer that onDestroy stops.
 */
package com.galneto.cleaner.business.result;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.lockscreen.consecutivescroller.ConsecutiveScrollerLayout;
import com.galneto.cleaner.business.lockscreen.web.CustomWebView;
import com.galneto.cleaner.business.result.adapter.ResultListAdapter;
import com.talrobex.framework.base.BaseFrameActivity;
import com.talrobex.framework.view.NaviBar;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.result.actions.ResultListItemListener;
import app.result.actions.ResultNaviBarListener;
import app.result.actions.ResultScrollListener;
import app.result.actions.ResultWebListener;
import remoteconfig.RemoteConfigHolder;
import result.ResultHeaderView;
import resultdata.NewsItem;
import resultdata.PromotionItem;
import resultdata.ResultItem;

/**
 * The page every clean ends on: the header for its page type (extra_page_type), the promotions
 * and the news feed that the remote config names.
 */
public class CleanResultActivity extends BaseFrameActivity {
    public ResultListAdapter resultListAdapter;
    /**
     * Copied from extra_page_type; 0 when absent.
     */
    public int cleanType;
    public ConsecutiveScrollerLayout contentLayout;
    /**
     * No code in this class reads or sets newsHidden or newsLayout beyond the lookup below; the
     * listeners given this activity can reach them.
     */
    public boolean newsHidden;
    public View newsLayout;
    public ResultHeaderView headerView;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clean_result);
        // A page opened without extras still works, with every value at its default.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        cleanType = extras.getInt("extra_page_type", 0);
        NaviBar naviBar = findViewById(R.id.naviBar);
        // EXTRA_TITLE overrides the default result title.
        naviBar.setTitle(extras.getString("EXTRA_TITLE", getString(R.string.result_title)));
        naviBar.setOnNaviClickListener(new ResultNaviBarListener(this));
        // Only page type 6 shows the settings button.
        naviBar.setSettingsVisible(cleanType == 6);
        contentLayout = findViewById(R.id.result_content_layout);
        contentLayout.setScrollListener(new ResultScrollListener(this));
        ViewGroup header = findViewById(R.id.fl_result_header);
        headerView = new ResultHeaderView(this, header, cleanType, extras);
        header.addView(headerView.rootView);

        JSONObject config = RemoteConfigHolder.config;
        // Without config, the URL is "" and the news part below is skipped.
        String newsUrl = config == null ? "" : config.optString("result_news_url");
        List<ResultItem> items = new ArrayList<>();
        JSONArray promotions = config == null ? null : config.optJSONArray("result_promotions");
        // The null check sits in the loop condition, so a missing array just means no promotions.
        for (int i = 0; promotions != null && i < promotions.length(); i++) {
            JSONObject json = promotions.optJSONObject(i);
            PromotionItem item = new PromotionItem();
            item.title = json.optString("title");
            item.action = json.optString("action");
            item.tag = json.optString("tag");
            // Only the name of the download info is filled here.
            item.downloadInfo = new PromotionItem.DownloadInfo();
            item.downloadInfo.name = json.optString("name");
            items.add(item);
        }
        newsLayout = findViewById(R.id.fl_result_news);
        // The news row always comes after every promotion row.
        if (!newsUrl.isEmpty()) {
            NewsItem news = new NewsItem();
            news.title = getString(R.string.result_news);
            items.add(news);
            CustomWebView webView = findViewById(R.id.wv_result_news);
            webView.setWebCallback(new ResultWebListener(this));
            webView.loadUrl(newsUrl);
        }
        // The listener receives this activity, so row events can reach its fields.
        resultListAdapter = new ResultListAdapter(cleanType, items, new ResultListItemListener(this));
        RecyclerView list = findViewById(R.id.rv_result_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(resultListAdapter);
    }

    @Override
    protected void onDestroy() {
        // finished is set before the timer is cancelled, so header code can see that the page is
        // closing.
        headerView.finished = true;
        if (headerView.coolingTimer != null) {
            headerView.coolingTimer.cancel();
        }
        super.onDestroy();
    }
}
