/*
 * Builds MainActivity under Robolectric with the app's base URL pointed at a local
 * AppServerStandIn, so each test serves the config, user, upgrade and reward answers it needs. It
 * then checks tabs, dialogs, started pages and received requests. reset puts back the static state
 * the app keeps between activities after every test: remote config, float ad config, membership
 * flag, upgrade dialog, tab-switch ad counters and current user. That way one test's values never
 * reach the next. idle comes from SplashTest and await from StartTest.
 */
package com.galneto.cleaner;

import static com.galneto.cleaner.SplashTest.idle;
import static com.galneto.cleaner.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioButton;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.clean.MemoryBoostActivity;
import com.galneto.cleaner.business.clean.TrashCleanActivityTest;
import com.galneto.cleaner.business.ui.TabSwitchAdManager;
import com.galneto.cleaner.business.vip.ui.activity.VipNoActivationActivity;
import com.galneto.cleaner.data.user.UserBean;
import com.galneto.cleaner.data.user.UserRepository;
import com.galneto.cleaner.home.MainActivity;
import com.talrobex.function.upgrade.view.UpgradeDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.AppContextHolder;
import appserver.AppServerStandIn;
import config.FloatAdConfig;
import homeui.ExitDialog;
import prefs.PrefUtils;
import remoteconfig.RemoteConfigHolder;
import reward.RewardDialog;
import startup.AdSdkInitializer;
import ui.contact.ContactCsDialog;
import update.UpgradeChecker;
import utils.ByteSizeUtils;
import vip.VipIntentHelper;
import vipdialog.VipGuideDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Read when the test instance is made, before startServer changes it, so reset can restore it.
     */
    private final String defaultUrl = ByteSizeUtils.baseUrl;
    private AppServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new AppServerStandIn();
        // The app's own start-up profile load reaches this server too: it finds no one logged in.
        server.answer("userInfo", new JSONObject("{\"errno\":1,\"msg\":\"no user\"}"));
        ByteSizeUtils.baseUrl = server.url();
        RemoteConfigHolder.load();
    }

    @After
    public void reset() throws Exception {
        // Serves an empty upgrade and reloads the checker before the server closes, so an upgrade
        // served by one test is gone for the next; the load needs the server still answering.
        server.answer("upgradeInfo", new JSONObject("{\"errno\":0,\"data\":{}}"));
        UpgradeChecker.load();
        server.close();
        ByteSizeUtils.baseUrl = defaultUrl;
        RemoteConfigHolder.config = null;
        FloatAdConfig.INSTANCE.update(null);
        VipIntentHelper.isVip = false;
        UpgradeDialog.instance = null;
        TabSwitchAdManager.Holder.INSTANCE.configCount = 0;
        TabSwitchAdManager.Holder.INSTANCE.allowedTime = 0;
        UserRepository.getInstance().userLiveData.setValue(UserBean.Companion.createDefault());
    }

    private void serveConfig(String json) throws Exception {
        // Wraps the given JSON as data with errno 0 and reloads the config at once; only
        // activities built afterwards see it.
        server.answer("appConfig", new JSONObject().put("errno", 0).put("data", new JSONObject(json)));
        RemoteConfigHolder.load();
    }

    private static MainActivity main(String tab) {
        // setup takes the activity through create, start and resume, with the wanted tab in
        // cur_tab_tag.
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent().putExtra("cur_tab_tag", tab)).setup().get();
    }

    private static UserBean user(int visitor, boolean discount) {
        // Only the first field and the discount flag vary between the users these tests build.
        return new UserBean(visitor, "10001", "", "", "", 0, -1L, discount, "");
    }

    @Test
    public void curTabTagOpensThatTabAtStartAndFromANewIntent() {
        MainActivity main = main(MainActivity.TAG_SETTINGS);
        assertEquals(MainActivity.TAG_SETTINGS, main.currentTab);
        assertEquals(MainActivity.TAG_SETTINGS, main.tabs.get(main.viewPager.getCurrentItem()).tag);
        // A later intent with the same extra moves the pager and checks the matching bottom
        // button.
        main.onNewIntent(new Intent().putExtra("cur_tab_tag", MainActivity.TAG_TOOL_BOX));
        assertEquals(MainActivity.TAG_TOOL_BOX, main.tabs.get(main.viewPager.getCurrentItem()).tag);
        assertTrue(((RadioButton) main.bottomMenu.findViewWithTag(MainActivity.TAG_TOOL_BOX)).isChecked());
    }

    @Test
    public void newsSwitchOneGivesANewsTabAndZeroRemovesItsButton() throws Exception {
        // With no news_tab_switch served, the news tab exists and can open first.
        MainActivity main = main(MainActivity.TAG_NEWS);
        assertEquals(MainActivity.TAG_NEWS, main.tabs.get(main.viewPager.getCurrentItem()).tag);
        serveConfig("{\"news_tab_switch\":0}");
        // Asking for the news tab while it is switched off falls back to Home, and one tab fewer
        // remains.
        main = main(MainActivity.TAG_NEWS);
        assertNull(main.bottomMenu.findViewWithTag(MainActivity.TAG_NEWS));
        assertEquals(MainActivity.TAG_HOME, main.currentTab);
        assertEquals(3, main.tabs.size());
    }

    @Test
    public void tabSwitchAdShowsThroughItsManagerThenWaitsItsInterval() throws Exception {
        serveConfig("{\"tab_switch_ad_count\":1,\"tab_switch_ad_interval\":30}");
        AdSdkInitializer.init(RuntimeEnvironment.getApplication(), true); // as the splash does
        MainActivity main = main(MainActivity.TAG_HOME);
        TabSwitchAdManager manager = TabSwitchAdManager.Holder.INSTANCE;
        main.checkTabButton(MainActivity.TAG_SETTINGS);
        // idle advances the main looper's clock, so the ad's posted work runs without real
        // waiting.
        idle(5_000);
        assertEquals(1, manager.switchCount);
        // After one shown ad, the manager holds a future time before which no further ad is
        // allowed.
        assertTrue(manager.allowedTime > SystemClock.elapsedRealtime());
        main.checkTabButton(MainActivity.TAG_HOME);
        idle(5_000);
        // The second switch lands within the served interval of 30, so the count stays 1 and the
        // loader does not start.
        assertEquals(1, manager.switchCount);
        assertFalse(manager.loader.loading);
    }

    @Test
    public void backOffersTheFunctionUnusedLongestOnceThenDoubleBackExits() throws Exception {
        MainActivity main = main(MainActivity.TAG_HOME);
        // Just after a trash scan that found 2 MB and a boost, the cooling is offered.
        ShadowEnvironment.addExternalDir("sd");
        // 2 << 20 is 2,097,152 bytes, which the exit dialog later titles as 2MB.
        TrashCleanActivityTest.junk(new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.maps/cache"), "c", 2 << 20);
        TrashCleanActivityTest.openScanned();
        Robolectric.buildActivity(MemoryBoostActivity.class).setup();
        main.onBackPressed();
        assertEquals(3, ((ExitDialog) ShadowDialog.getLatestDialog()).type);
        ShadowDialog.getLatestDialog().dismiss();
        // Once the clean and the dialog are ten minutes old, the clean again, with the size that scan found.
        PrefUtils.putLong("last_clean_entry_time", 0L, null);
        PrefUtils.putLong("last_exit_dialog_show_time", 0L, "app");
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        assertTrue(((ExitDialog) dialog).titleView.getText().toString().startsWith("2MB"));
        dialog.dismiss();
        // Back right after the dialog is dismissed opens no new dialog, only the quit hint; the
        // next back finishes.
        main.onBackPressed();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals(main.getString(R.string.quithint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theChargePopBroadcastOpensNoPageWhenTheBuildListsNone() {
        MainActivity main = main(MainActivity.TAG_HOME);
        // The action is the string form of AppContextHolder.context followed by a fixed suffix;
        // idle(0) runs the receiver's posted work without moving the clock.
        main.sendBroadcast(new Intent(AppContextHolder.context + "open_charge_pop_activity_action"));
        idle(0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aServedUpgradeShowsTheDialogUntilItsVersionIsIgnored() throws Exception {
        server.answer("upgradeInfo", new JSONObject("{\"errno\":0,\"data\":{\"enabled\":true,\"showDialog\":true,\"versionCode\":\"999\"}}"));
        // The checker is reloaded before Main is built, so version 999 is known when Main starts.
        UpgradeChecker.load();
        main(MainActivity.TAG_HOME);
        UpgradeDialog dialog = UpgradeDialog.instance;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.upgrade_ignore).performClick();
        // Ignoring stores the version under share_igorn_code, and clearing instance lets the
        // second Main prove it opens no dialog.
        assertEquals("999", PrefUtils.getString("share_igorn_code", "", null));
        UpgradeDialog.instance = null;
        main(MainActivity.TAG_HOME);
        assertNull(UpgradeDialog.instance);
    }

    @Test
    public void theServiceIconsDialogCopiesTheServedNumber() throws Exception {
        serveConfig("{\"kf_phone\":\"400-123-4567\"}");
        main(MainActivity.TAG_HOME).findViewById(R.id.home_kefu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ContactCsDialog);
        dialog.findViewById(R.id.tv_click_to_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-123-4567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theVipGuideReachesNonMembersOnlyAndNotThoseWithADiscount() throws Exception {
        serveConfig("{\"vip_guide\":true}");
        MainActivity main = main(MainActivity.TAG_HOME);
        // With vip_guide true, the default user is sent to VipNoActivationActivity; with it false,
        // below, the guide comes as a VipGuideDialog instead.
        assertEquals(VipNoActivationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        serveConfig("{\"vip_guide\":false}");
        main(MainActivity.TAG_HOME);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipGuideDialog);

        for (UserBean user : new UserBean[]{user(1, true), user(2, false)}) {
            // reset clears the latest dialog, so a null below means this build showed none.
            ShadowDialog.reset();
            UserRepository.getInstance().userLiveData.setValue(user);
            // The membership flag is a separate static, so it is set to match each user before
            // Main is built.
            VipIntentHelper.isVip = user.vipUser();
            main = main(MainActivity.TAG_HOME);
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void theNewUserRewardIsAskedOnceAfterLogin() throws Exception {
        MainActivity main = main(MainActivity.TAG_HOME);
        // With the default user still set, result code 1366 gives the login_failed toast.
        main.onActivityResult(1366, 0, null);
        assertEquals(main.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());

        UserRepository.getInstance().userLiveData.setValue(user(1, false));
        main.onActivityResult(1366, 0, null);
        // The reward follows a server call, so the dialog is awaited rather than expected at once.
        await(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        RewardDialog dialog = (RewardDialog) ShadowDialog.getLatestDialog();
        assertEquals("+100 coins (about 1.00 yuan)", dialog.amountView.getText().toString());
        main.onActivityResult(1366, 0, null);
        // The third result comes after the reward was asked for; the pause gives any second
        // request time to arrive, and the server must have seen only one.
        Thread.sleep(200);
        assertEquals(1, server.received("newUserHongbao").size());
    }

    @Test
    public void theFloatAdShowsOnceItsPictureHasLoaded() throws Exception {
        File picture = File.createTempFile("float", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG in a temp file, served by its file URI, lets the image load without a
            // network.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        serveConfig("{\"float_ad\":{\"image_url\":\"" + picture.toURI() + "\",\"link_url\":\"https://example.com\",\"title\":\"Gift\"}}");
        MainActivity main = main(MainActivity.TAG_HOME);
        // await polls imageLoaded while idling the looper, since the picture finishes loading
        // asynchronously.
        await(() -> main.floatAdView.imageLoaded);
        assertEquals(View.VISIBLE, main.floatAdView.getVisibility());
        assertEquals("Gift", main.floatAdView.titleView.getText().toString());
        assertNotNull(main.floatAdView.imageView.getDrawable());
    }
}
