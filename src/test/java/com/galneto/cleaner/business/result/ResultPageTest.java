/*
 * Robolectric tests for the pages that follow a clean: CleanProcessAdActivity,
 * CommonResultAnimActivity, FunctionGuideActivity and CleanResultActivity. Each page reads
 * extra_page_type and other extras, and the tests follow the intents each page starts, moving
 * simulated time where a page waits. Reported statistics are read back from ShadowLog entries
 * under the "statistics" tag. Static remote config and ad config are cleared after each test so
 * parsed JSON and ad settings don't leak into the next test.
 */
package com.galneto.cleaner.business.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.ad.CleanProcessAdActivity;
import com.galneto.cleaner.business.clean.CoolingDownActivity;
import com.galneto.cleaner.business.clean.MemoryBoostActivity;
import com.galneto.cleaner.business.clean.TrashCleanActivityTest;
import com.galneto.cleaner.business.clean.cooling.CoolingSettingActivity;
import com.galneto.cleaner.business.lockscreen.page.NewsDetailsActivity;
import com.galneto.cleaner.business.result.fragment.CommonResultAnimActivity;
import com.galneto.cleaner.home.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.AdManager;
import app.AppContextHolder;
import app.scan.WxCleanScannerTest;
import remoteconfig.RemoteConfigHolder;
import startup.AdSdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

    @After
    public void clearConfig() {
        RemoteConfigHolder.config = null;
        AdManager.Holder.INSTANCE.config = null;
    }

    static CleanResultActivity resultPage(Bundle extras) {
        // Builds the result page straight from extras, without the pages that normally come before
        // it.
        return Robolectric.buildActivity(CleanResultActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    static Bundle extras(int type) {
        Bundle extras = new Bundle();
        extras.putInt("extra_page_type", type);
        return extras;
    }

    static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static List<String> events() {
        List<String> events = new ArrayList<>();
        // Every log message under the statistics tag is one reported event.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("statistics")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void theProcessAdShowsFirstAndItsCloseOpensTheNextPage() {
        AdSdkInitializer.init(AppContextHolder.application, true);
        AdSdkInitializer.initDeferred();
        Bundle extras = extras(1);
        extras.putString("extra_next_page_name", CommonResultAnimActivity.class.getName());
        extras.putString("extra_process_ad_pos", "trash_clean_complete_front_ad");
        CleanProcessAdActivity page = Robolectric.buildActivity(CleanProcessAdActivity.class,
                CleanProcessAdActivity.createIntent(AppContextHolder.context, extras)).setup().get();
        // Nothing is started at once; the next page waits for the ad.
        assertNull(shadowOf(page).getNextStartedActivity());
        // Thirty simulated seconds let the ad show and close, after which the page named in
        // extra_next_page_name is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(events().stream().anyMatch(e -> e.contains("trash_clean_complete_front_ad") && e.contains("_show")));
        assertEquals(CommonResultAnimActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void inTheCleanGuideTheResultOffersTheNextFunction() throws Exception {
        Bundle extras = extras(1);
        extras.putBoolean("extra_clean_guide", true);
        CommonResultAnimActivity anim = Robolectric.buildActivity(CommonResultAnimActivity.class,
                new Intent().putExtras(extras)).setup().get();
        // One simulated second lets the animation page hand over to the guide, which it does
        // because extra_clean_guide is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FunctionGuideActivity guide = Robolectric.buildActivity(FunctionGuideActivity.class,
                shadowOf(anim).getNextStartedActivity()).setup().get();
        assertEquals(10002, guide.guideType);
        guide.findViewById(R.id.btn_guide_go).performClick();
        Intent cooling = shadowOf(guide).getNextStartedActivity();
        assertEquals(CoolingDownActivity.class.getName(), cooling.getComponent().getClassName());
        // The guide flag is carried on to the cooling page so the guide chain continues.
        assertTrue(cooling.getBooleanExtra("extra_clean_guide", false));
        assertTrue(guide.isFinishing());

        // The cooling, after its animation, offers the boost, which goes on in the guide.
        Activity coolingPage = TrashCleanActivityTest.follow(cooling);
        // The cooling page finishes by itself when its animation ends.
        WxCleanScannerTest.await(coolingPage::isFinishing);
        Activity coolingAnim = TrashCleanActivityTest.follow(shadowOf(coolingPage).getNextStartedActivity());
        // Two simulated seconds let the cooling animation page start the next guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        guide = (FunctionGuideActivity) TrashCleanActivityTest.follow(shadowOf(coolingAnim).getNextStartedActivity());
        assertEquals(10003, guide.guideType);
        guide.findViewById(R.id.btn_guide_go).performClick();
        Intent boost = shadowOf(guide).getNextStartedActivity();
        assertEquals(MemoryBoostActivity.class.getName(), boost.getComponent().getClassName());
        assertTrue(boost.getBooleanExtra("extra_clean_guide", false));

        // Without the guide flag, closing the guide returns to MainActivity.
        extras = extras(5);
        FunctionGuideActivity notification = Robolectric.buildActivity(FunctionGuideActivity.class,
                new Intent().putExtras(extras)).setup().get();
        notification.findViewById(R.id.tv_guide_close).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(notification).getNextStartedActivity().getComponent().getClassName());
        assertTrue(notification.isFinishing());
    }

    @Test
    public void promotionsAndNewsFromTheConfigAreShownAndReportedOnce() throws Exception {
        // One download promotion, one browser promotion and a news URL, so that each kind of row
        // reports a show event.
        RemoteConfigHolder.config = new JSONObject("{\"result_news_url\":\"https://news.example/feed\","
                + "\"result_promotions\":[{\"title\":\"Get it\",\"action\":\"download\",\"name\":\"app1\"},"
                + "{\"title\":\"Read\",\"action\":\"open_browser\",\"tag\":\"web1\"}]}");
        CleanResultActivity page = resultPage(extras(3));
        // Binding the rows a second time checks that each show event is still counted once.
        page.resultListAdapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = events();
        assertEquals(1, events.stream().filter(e -> e.contains("download_show_app1") && e.contains("wechat_ad")).count());
        assertEquals(1, events.stream().filter(e -> e.contains("web_show_web1")).count());
        assertEquals(1, events.stream().filter(e -> e.contains("news_show_bashi")).count());

        WebView web = page.findViewById(R.id.wv_result_news);
        // The news block stays hidden until its page has finished loading.
        assertEquals(View.GONE, page.newsLayout.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://news.example/feed");
        assertEquals(View.VISIBLE, page.newsLayout.getVisibility());
        // Only the methods this client reads need real values; the request stands for a main-frame
        // GET with a gesture.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse("https://news.example/a1"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return null; }
        }));
        // A followed link opens NewsDetailsActivity with the URL in ARG_URL instead of loading
        // inside the WebView.
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://news.example/a1", article.getStringExtra("ARG_URL"));
    }

    @Test
    public void onlyTheCoolingResultOpensSettingsAndItsCountdownStopsWithThePage() {
        CleanResultActivity trash = resultPage(extras(1));
        trash.findViewById(R.id.tv_navi_settings).performClick();
        // On a non-cooling result the settings button starts nothing.
        assertNull(shadowOf(trash).getNextStartedActivity());

        Bundle extras = extras(6);
        extras.putInt("extra_hot_count", 2);
        org.robolectric.android.controller.ActivityController<CleanResultActivity> cooling =
                Robolectric.buildActivity(CleanResultActivity.class, new Intent().putExtras(extras)).setup();
        assertEquals(View.VISIBLE, cooling.get().findViewById(R.id.tv_navi_settings).getVisibility());
        cooling.get().findViewById(R.id.tv_navi_settings).performClick();
        assertEquals(CoolingSettingActivity.class.getName(),
                shadowOf(cooling.get()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String counting = text(cooling.get(), R.id.tv_title);
        // After 3 simulated seconds the title shows a two-digit count in the fifties followed by "
        // s".
        assertTrue(counting.matches("5\\d s"));
        cooling.destroy();
        // After destroy, another 60 simulated seconds leave the title unchanged, so the countdown
        // stops with the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(counting, text(cooling.get(), R.id.tv_title));
    }
}
