package com.galneto.cleaner.business.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.vip.ui.VipPaidHistoryActivity;
import com.galneto.cleaner.business.vip.ui.activity.VipNoActivationActivity;
import com.talrobex.framework.view.HintView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.AppContextHolder;
import appserver.AppServerStandIn;
import utils.ByteSizeUtils;
import vip.VipIntentHelper;

@RunWith(RobolectricTestRunner.class)
public class VipPagesTest {
    private final String defaultUrl = ByteSizeUtils.baseUrl;
    private AppServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new AppServerStandIn();
        ByteSizeUtils.baseUrl = server.url();
    }

    @After
    public void stopServer() {
        server.close();
        ByteSizeUtils.baseUrl = defaultUrl;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void orderHistoryListsTheServedOrdersAndCopiesANumber() throws Exception {
        VipPaidHistoryActivity page = Robolectric.buildActivity(VipPaidHistoryActivity.class).setup().get();
        await(() -> page.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, page.getBinding().hintView.getVisibility());
        assertTrue(server.received("payOrderList").get(0).has("user_id"));
        View first = row(page.getBinding().listView, 0);
        assertEquals("订单号：VIP202401010001", ((TextView) first.findViewById(R.id.order_num)).getText().toString());
        assertEquals("支付失败", ((TextView) first.findViewById(R.id.order_status)).getText().toString());
        assertEquals("未完成", ((TextView) row(page.getBinding().listView, 1).findViewById(R.id.order_status)).getText().toString());

        first.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("VIP202401010001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void orderHistoryShowsTheServerErrorThenRetriesAndShowsAnEmptyList() throws Exception {
        server.answer("payOrderList", new JSONObject("{\"errno\":5,\"msg\":\"busy\"}"));
        VipPaidHistoryActivity page = Robolectric.buildActivity(VipPaidHistoryActivity.class).setup().get();
        HintView hint = page.getBinding().hintView;
        await(() -> findText(hint, "busy") != null);
        Button retry = (Button) findText(hint, "重试");
        assertEquals(View.VISIBLE, retry.getVisibility());

        server.answer("payOrderList", new JSONObject("{\"errno\":0,\"data\":[]}"));
        retry.performClick();
        await(() -> findText(hint, "暂无数据") != null);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(0, page.getAdapter().getItemCount());
    }

    static View findText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() || found.get(0).getVisibility() != View.VISIBLE ? null : found.get(0);
    }

    @Test
    public void noActivationPageClosesOnlyAfterItsDelayAndLeadsToTheOffer() {
        VipNoActivationActivity page = Robolectric.buildActivity(VipNoActivationActivity.class).setup().get();
        TextView close = page.findViewById(R.id.no_activation_close);
        assertFalse(close.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(close.isEnabled());

        page.findViewById(R.id.no_activation_join).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipIntentHelper.createVipIntent(page).getComponent(), next.getComponent());
        assertTrue(page.isFinishing());
    }
}
