/*
 * Exercises the VIP pages: order history, the no-activation prompt, the light and dark offer
 * pages, the auto-renew agreement page and the pay guide. Each test runs against a fresh
 * AppServerStandIn, and ByteSizeUtils.baseUrl points at it. Server answers come back off the main
 * thread, so await polls a condition while pumping the main looper. onScreen and shownRow assert
 * that a view is really laid out inside the window before a test clicks it. Payments go through
 * PayRequestService, whose default answer is not a success, so most purchases end in the failure
 * state that failureShown detects. stopServer puts every piece of static state a test touches back
 * to its default.
 */
package com.galneto.cleaner.business.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.AppContextHolder;
import appserver.AppServerStandIn;
import com.clean.aqqlws.R;
import com.galneto.cleaner.business.vip.ui.VipPaidHistoryActivity;
import com.galneto.cleaner.business.vip.ui.activity.VipAddServiceActivity;
import com.galneto.cleaner.business.vip.ui.activity.VipIntroduction1Activity;
import com.galneto.cleaner.business.vip.ui.activity.VipIntroduction3Activity;
import com.galneto.cleaner.business.vip.ui.activity.VipNoActivationActivity;
import com.galneto.cleaner.business.vip.ui.activity.VipPayGuideActivity;
import com.galneto.cleaner.data.user.UserBean;
import com.galneto.cleaner.data.user.UserRepository;
import com.galneto.cleaner.home.MainActivity;
import com.talrobex.framework.view.HintView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pay.PayRequestService;
import pay.PayResult;
import remoteconfig.RemoteConfigHolder;
import utils.ByteSizeUtils;
import vip.VipIntentHelper;
import vipdata.VipDataRepository;
import vipdialog.VipLoadingDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VipPagesTest {
    /**
     * JUnit builds a new instance for each test, so this field captures the URL before startServer
     * replaces it, and stopServer can restore it.
     */
    private final String defaultUrl = ByteSizeUtils.baseUrl;
    /**
     * This is whatever PayRequestService answers before any test changes it. Tests that set no
     * answer pay with this one, and stopServer restores it afterwards.
     */
    private final PayResult unpaid = PayRequestService.getAnswer();
    private AppServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new AppServerStandIn();
        // Every request the pages make now goes to this server. It records each request for
        // received and can be told what to answer.
        ByteSizeUtils.baseUrl = server.url();
    }

    @After
    public void stopServer() {
        server.close();
        ByteSizeUtils.baseUrl = defaultUrl;
        PayRequestService.setAnswer(unpaid);
        RemoteConfigHolder.config = null;
        VipIntentHelper.isVip = false;
        // UserRepository is a singleton that outlives the test, so the default user is put back
        // here.
        UserRepository.getInstance().userLiveData.setValue(UserBean.Companion.createDefault());
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times at 10 ms each, about ten seconds in all. After each sleep it
        // idles the main looper, so results posted from worker threads get delivered. The final
        // assert fails the test if the condition never became true.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void orderHistoryListsTheServedOrdersAndCopiesANumber() throws Exception {
        // Member 10001 opens the history from Settings; the server holds two orders for 10001.
        UserRepository.getInstance().userLiveData.setValue(new UserBean(UserBean.VIP_USER, "10001", "", "", "", 5, 90L, false, ""));
        // The page sends its request during setup, so the user must be set before the page is
        // built.
        VipPaidHistoryActivity page = Robolectric.buildActivity(VipPaidHistoryActivity.class).setup().get();
        // Two rows means both orders the server holds for 10001 reached the adapter.
        await(() -> page.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, page.getBinding().hintView.getVisibility());
        // The request carries the user id read from the repository.
        assertEquals("10001", server.received("payOrderList").get(0).getString("user_id"));
        // The first row is kept for the copy click below. shownRow has already asserted that it is
        // inside the window.
        View first = shownRow(page.getBinding().listView, 0);
        assertEquals("订单号：VIP202401010001", ((TextView) first.findViewById(R.id.order_num)).getText().toString());
        assertEquals("支付失败", ((TextView) first.findViewById(R.id.order_status)).getText().toString());
        assertEquals("未完成", ((TextView) shownRow(page.getBinding().listView, 1).findViewById(R.id.order_status)).getText().toString());

        // The clipboard gets the bare order number, without the label that the row's text puts in
        // front of it.
        onScreen(first.findViewById(R.id.copy)).performClick();
        ClipboardManager clipboard = (ClipboardManager) AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("VIP202401010001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderHistoryShowsTheServerErrorThenRetriesAndShowsAnEmptyList() throws Exception {
        // An answer with a non-zero errno and a msg makes the page show that msg in the HintView
        // instead of a list.
        server.answer("payOrderList", new JSONObject("{\"errno\":5,\"msg\":\"busy\"}"));
        VipPaidHistoryActivity page = Robolectric.buildActivity(VipPaidHistoryActivity.class).setup().get();
        HintView hint = page.getBinding().hintView;
        await(() -> findText(hint, "busy") != null);
        // This is the retry button the HintView shows next to the error.
        Button retry = (Button) findText(hint, "重试");
        assertEquals(View.VISIBLE, retry.getVisibility());

        server.answer("payOrderList", null); // the server answers again, with the orders it holds: none for this user
        retry.performClick();
        await(() -> findText(hint, "暂无数据") != null);
        // The empty state hides the retry button that the error showed.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(0, page.getAdapter().getItemCount());
    }

    static View findText(View root, String text) {
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects the views whose text contains the
        // string, ignoring case.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is checked. It is returned when VISIBLE, and otherwise null.
        return found.isEmpty() || found.get(0).getVisibility() != View.VISIBLE ? null : found.get(0);
    }

    @Test
    public void noActivationPageClosesOnlyAfterItsDelayAndLeadsToTheOffer() {
        VipNoActivationActivity page = Robolectric.buildActivity(VipNoActivationActivity.class).setup().get();
        TextView close = page.findViewById(R.id.no_activation_close);
        // The close control starts disabled, and three seconds of main-looper time enable it.
        assertFalse(close.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(close.isEnabled());

        page.findViewById(R.id.no_activation_join).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // Joining opens the page that createVipIntent targets and finishes the prompt.
        assertEquals(VipIntentHelper.createVipIntent(page).getComponent(), next.getComponent());
        assertTrue(page.isFinishing());
    }

    /** The offer page opened as Settings opens it, once the served prices are listed. */
    private VipIntroduction1Activity openOffer() throws Exception {
        // The page is built from createVipIntent, the same intent Settings uses, so it gets the
        // same extras.
        Intent intent = VipIntentHelper.createVipIntent(AppContextHolder.context);
        VipIntroduction1Activity page = Robolectric.buildActivity(VipIntroduction1Activity.class, intent).setup().get();
        // The list holds the served prices plus two other rows. The price-change test below keeps
        // one price and gets 3 rows, so 5 here means all three served prices are listed.
        await(() -> page.getAdapter().getItemCount() == 5);
        return page;
    }

    /** The view as the page's window shows it: shown, and wholly inside the window with some height. */
    static <T extends View> T onScreen(T view) {
        Rect seen = new Rect();
        // getGlobalVisibleRect gives the visible part of the view. A rect as wide and tall as the
        // view means nothing is clipped, and height > 0 rejects views not yet laid out.
        assertTrue(view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(seen)
                && seen.width() == view.getWidth() && seen.height() == view.getHeight());
        return view;
    }

    /** The list's row at that position as the page laid it out, on screen. */
    static View shownRow(RecyclerView list, int position) {
        // idle(0) runs only what is already queued on the main looper, such as a pending layout,
        // without moving the clock.
        idle(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the row was not laid out, for example because it lies below the
        // 640dp-high screen.
        assertTrue(holder != null);
        return onScreen(holder.itemView);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static boolean failureShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both conditions must hold: the VipLoadingDialog is the latest dialog and still showing,
        // and the latest toast is pay_fail. A leftover toast alone does not count.
        return dialog instanceof VipLoadingDialog && dialog.isShowing()
                && AppContextHolder.context.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offerPageShowsTheServedPricesAndBuysOnlyWithTheAgreementTicked() throws Exception {
        VipIntroduction1Activity page = openOffer();
        RecyclerView list = page.getViewBinding().recyclerView;
        // Row 1 holds the first price. Its value, and row 3's original price, come from the
        // server's answer.
        assertEquals("0.01", ((TextView) shownRow(list, 1).findViewById(R.id.vip_price_value)).getText().toString());
        assertEquals("358.8/年", ((TextView) shownRow(list, 3).findViewById(R.id.vip_price_original)).getText().toString());

        onScreen(page.getViewBinding().ctlJoinMemberVip1).performClick();
        // With the agreement not ticked, the click only shows a toast, and no dialog is ever
        // created.
        assertEquals("请先同意会员协议", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The test picks row 2, then ticks the agreement through its visible control rather than
        // setChecked.
        shownRow(list, 2).performClick();
        onScreen(page.getViewBinding().vVipAgreePrivacy).performClick();
        onScreen(page.getViewBinding().ctlJoinMemberVip1).performClick();
        // One second lets the pay call return with the unpaid answer.
        idle(1);
        assertTrue(failureShown());
        assertFalse(page.isFinishing());
        assertFalse(VipIntentHelper.isVip);
        // The back button is inside list row 0.
        onScreen(shownRow(list, 0).findViewById(R.id.vip_intro_back)).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTrialSubscriptionGoesThroughTheAgreementPageUnlessTheConfigTurnsItOff() throws Exception {
        VipIntroduction1Activity page = openOffer();
        // Ticking the box directly leaves the default price chosen. That price goes through the
        // agreement page, with its id 1 and 30 days passed on as extras.
        page.getViewBinding().cbVipAgreePrivacy.setChecked(true);
        onScreen(page.getViewBinding().ctlJoinMemberVip1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VipAddServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("vip_id", 0));
        assertEquals(30, next.getIntExtra("vip_date", 0));

        // The config is read when the button is clicked, so turning vip_agreement off on the open
        // page makes the next click pay at once.
        RemoteConfigHolder.config = new JSONObject().put("vip_agreement", false);
        onScreen(page.getViewBinding().ctlJoinMemberVip1).performClick();
        idle(1);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(failureShown());
    }

    @Test
    public void darkOfferPageListsThePricesAndPaysTheChosenOne() throws Exception {
        VipIntroduction3Activity page = Robolectric.buildActivity(VipIntroduction3Activity.class).setup().get();
        RecyclerView list = page.getViewBinding().recyclerView;
        // The dark page waits for its own five rows: three prices plus two other rows.
        await(() -> list.getAdapter().getItemCount() == 5);
        shownRow(list, 2).performClick();
        // The page's view model records which price the tap chose.
        assertEquals(2, page.getViewModel().getSelectedPrice().getId());
        assertTrue(shownRow(list, 2).isSelected());
        assertFalse(shownRow(list, 1).isSelected());

        // On this page the join button is inside the last list row.
        onScreen(shownRow(list, 4).findViewById(R.id.vip_intro_join)).performClick();
        idle(1);
        assertTrue(failureShown());
        onScreen(shownRow(list, 0).findViewById(R.id.vip_intro_back)).performClick();
        // Going back sets RESULT_OK, even after a failed payment.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void bothOfferPagesChangeTheirRowsOnTheMainThreadWhenThePricesChange() throws Exception {
        VipIntroduction1Activity light = openOffer();
        VipIntroduction3Activity dark = Robolectric.buildActivity(VipIntroduction3Activity.class).setup().get();
        RecyclerView[] lists = {light.getViewBinding().recyclerView, dark.getViewBinding().recyclerView};
        await(() -> lists[1].getAdapter().getItemCount() == 5);
        // Laying out the last row of each list makes sure both lists are fully bound before the
        // prices change.
        shownRow(lists[0], 4);
        shownRow(lists[1], 4);
        VipDataRepository.Prices served = VipDataRepository.INSTANCE.getPriceFlow().getValue();
        // Keeps only the first served price. Each list should then hold 3 rows: that price plus
        // the two other rows.
        VipDataRepository.INSTANCE.getPriceFlow().setValue(new VipDataRepository.Prices(served.getItems().subList(0, 1)));
        // Each list holds the one price at once, and its RecyclerView is told before it lays the rows out again.
        for (RecyclerView list : lists) {
            assertEquals(3, list.getAdapter().getItemCount());
            // A pending adapter update means the adapter has already notified the RecyclerView but
            // the rows are not yet laid out again. So the change was made at once, on this thread.
            assertTrue(list.hasPendingAdapterUpdates());
        }
        // The repository is a shared object, so the served prices are put back for later tests.
        VipDataRepository.INSTANCE.getPriceFlow().setValue(served);
    }

    private VipAddServiceActivity openAgreement() {
        // These are the extras the trial offer passes on: the price, the period text, the renewal
        // price, the price id and its 30 days.
        Intent intent = new Intent(AppContextHolder.context, VipAddServiceActivity.class)
                .putExtra("vip_price", "0.01").putExtra("vip_time", "首月").putExtra("year_vip_price", "29.9")
                .putExtra("vip_id", 1).putExtra("vip_date", 30);
        return Robolectric.buildActivity(VipAddServiceActivity.class, intent).setup().get();
    }

    @Test
    public void agreementPageCountsDownThenPaysAndClosesWithTheFailure() {
        VipAddServiceActivity page = openAgreement();
        // The renewal price in this text comes from the year_vip_price extra.
        assertEquals("到期后按29.9元/月自动续费，可随时取消", page.getBinding().vipAnnualFee.getText().toString());
        String before = page.getBinding().closeTime.getText().toString();
        // The button text carries the remaining time, so two seconds of countdown change it.
        idle(2);
        assertTrue(before.startsWith("立即开通（"));
        assertNotEquals(before, page.getBinding().closeTime.getText().toString());
        // Nothing is paid before the countdown ends.
        assertNull(ShadowDialog.getLatestDialog());

        // Five more seconds, seven in all, end the countdown, and the page then pays by itself
        // with the unpaid answer.
        idle(5);
        assertTrue(failureShown());
        // 2000 is the result code for a failed payment. The paid case below gets 2001.
        assertEquals(2000, shadowOf(page).getResultCode());
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        // The page finishes only after the failure dialog is dismissed.
        assertTrue(page.isFinishing());
    }

    @Test
    public void cancellingTheAgreementStopsTheCountdownAndShowsThePayGuide() {
        VipAddServiceActivity page = openAgreement();
        page.getBinding().btCancelAddService.performClick();
        assertTrue(page.isFinishing());
        // Ten seconds after the cancel there is still no dialog, so the countdown stopped along
        // with the page.
        idle(10);
        assertNull(ShadowDialog.getLatestDialog());

        Intent next = shadowOf(page).getNextStartedActivity();
        // The guide is built from the intent the agreement page started, so its text comes from
        // the extras passed on.
        VipPayGuideActivity guide = Robolectric.buildActivity(VipPayGuideActivity.class, next).setup().get();
        assertEquals("首月仅需0.01元，到期后29.9元/月", guide.getBinding().guidePrice.getText().toString());
        guide.getBinding().guideHome.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        guide.findViewById(R.id.ib_back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aPaidAnswerClosesThePageButTheUserIsVipOnlyWhenTheServerSaysSo() throws Exception {
        // From here on, every pay request answers with success.
        PayRequestService.setAnswer(PayResult.Success.INSTANCE);
        VipIntroduction1Activity page = openOffer();
        await(() -> server.received("userInfo").size() >= 1); // the start's own load may reach this server too
        // This gives the start-up load's answer time to arrive before the server's userInfo answer
        // changes below. Any later switch to VIP can then only come from the refresh after
        // payment.
        Thread.sleep(300);
        page.getViewBinding().cbVipAgreePrivacy.setChecked(true);
        shownRow(page.getViewBinding().recyclerView, 3).performClick();
        onScreen(page.getViewBinding().ctlJoinMemberVip1).performClick();
        assertTrue(page.isFinishing());
        // A paid answer closes the page at once with result code 2001.
        assertEquals(2001, shadowOf(page).getResultCode());
        // The server records the payment; the app learns of it only through the refresh that follows.
        server.answer("userInfo", new JSONObject("{\"errno\":0,\"data\":{\"visitor\":2,\"id\":\"10001\",\"nickname\":\"\","
                + "\"head_img_url\":\"\",\"vip_img_url\":\"\",\"count_type\":1,\"membership_validity\":30,\"discount\":false,\"token\":\"\"}}"));
        // The paid answer alone does not set isVip. It turns true only after a refresh reads the
        // new userInfo answer.
        assertFalse(VipIntentHelper.isVip);
        await(() -> VipIntentHelper.isVip);
    }
}
