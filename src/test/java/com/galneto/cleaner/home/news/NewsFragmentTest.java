/*
 * Hosts NewsFragment in a bare FragmentActivity against a local NewsServer. It checks the channel
 * tabs, each channel's first feed page, loading more items on scroll, and the error text shown
 * when the server is down. Each test starts the server and sets the UrlBuilder base URL property
 * to it, so the fragment's HTTP calls reach it. waitUntil alternates between sleeping and running
 * main-thread tasks, because the answers arrive on other threads and their callbacks are posted to
 * the main looper.
 */
package com.galneto.cleaner.home.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clean.aqqlws.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jiguang.junion.data.net.UrlBuilder;
import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private NewsServer server;

    @Before
    public void startServer() {
        // Port 0 lets the server pick a free port, and getBaseUrl then reports the chosen one.
        server = NewsServer.start(0);
        System.setProperty(UrlBuilder.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static View showNewsTab() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        NewsFragment fragment = new NewsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    /** Lets the HTTP calls answer and their callbacks run on the main thread until done holds. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // It tries at most 200 rounds of 25 ms, about five seconds, before the final assertion
        // fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The feed list of the pager's page at position (pages follow the strip among its children). */
    private static RecyclerView feedOf(ViewPager pager, int position) {
        // Child 0 is the tab strip, so page n is child n + 1. This holds only once the pager has
        // created the page.
        return ((ViewGroup) pager.getChildAt(position + 1)).findViewById(R.id.rv_news_feed);
    }

    private static String titleAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void listsServedChannelsAndTheirFeedsPageByPage() throws Exception {
        ViewPager pager = showNewsTab().findViewById(R.id.news_view_pager);
        waitUntil(() -> pager.getAdapter() != null);
        // The "web" channel is left out.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("热点", pager.getAdapter().getPageTitle(0));
        assertEquals("科技", pager.getAdapter().getPageTitle(1));

        RecyclerView hot = feedOf(pager, 0);
        RecyclerView tech = feedOf(pager, 1);
        // The two feeds load separately, so the test waits on both counts together.
        waitUntil(() -> hot.getAdapter().getItemCount() == 12 && tech.getAdapter().getItemCount() == 4);
        assertEquals("清理手机垃圾的五个习惯", titleAt(hot, 0));

        // Scrolling far past the end asks for the next page, which brings the count from 12 to 15.
        // The second scroll brings the last item into view so its view holder exists.
        hot.scrollBy(0, 100000);
        waitUntil(() -> hot.getAdapter().getItemCount() == 15);
        hot.scrollBy(0, 100000);
        assertEquals("电池健康度怎么看", titleAt(hot, 14));
    }

    @Test
    public void showsTheFailureWhenTheServerIsDown() throws Exception {
        // The server is stopped before the fragment is shown, so its first request fails. Only the
        // message prefix is fixed.
        server.stop();
        TextView status = showNewsTab().findViewById(R.id.tv_news_status);
        waitUntil(() -> status.getVisibility() == View.VISIBLE);
        assertTrue(status.getText().toString().startsWith("加载失败(-1)："));
    }
}
