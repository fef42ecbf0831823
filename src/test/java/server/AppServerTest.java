package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galneto.cleaner.data.user.UserBean;
import com.galneto.cleaner.data.user.UserRepository;
import com.galneto.cleaner.util.ktx.OtherKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;
import kotlin.Pair;
import net.NetRequest;
import remoteconfig.RemoteConfigHolder;
import reward.RewardCallback;
import update.UpgradeChecker;
import utils.ByteSizeUtils;
import vip.VipIntentHelper;
import vip.VipManager;

@RunWith(RobolectricTestRunner.class)
public class AppServerTest {
    private final String defaultUrl = ByteSizeUtils.baseUrl;
    private AppServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new AppServerStandIn();
        ByteSizeUtils.baseUrl = server.url();
    }

    @After
    public void stopServer() throws Exception {
        server.answer("upgradeInfo", new JSONObject("{\"errno\":0,\"data\":{}}"));
        UpgradeChecker.load();
        server.close();
        ByteSizeUtils.baseUrl = defaultUrl;
        RemoteConfigHolder.config = null;
        VipIntentHelper.isVip = false;
        UserRepository.getInstance().userLiveData.setValue(UserBean.Companion.createDefault());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void serveUser(int visitor) throws Exception {
        JSONObject user = new JSONObject("{\"id\":\"10001\",\"nickname\":\"\",\"head_img_url\":\"\",\"vip_img_url\":\"\","
                + "\"count_type\":1,\"membership_validity\":-1,\"discount\":false,\"token\":\"\"}").put("visitor", visitor);
        server.answer("userInfo", new JSONObject().put("errno", 0).put("data", user));
    }

    @Test
    public void startLoadsConfigUserUpgradeAndRewardFromTheServer() throws Exception {
        RemoteConfigHolder.load();
        assertEquals(1, RemoteConfigHolder.config.optInt("news_tab_switch", 0));
        server.answer("appConfig", new JSONObject("{\"errno\":0,\"data\":{\"news_tab_switch\":0}}"));
        RemoteConfigHolder.load();
        assertEquals(0, RemoteConfigHolder.config.optInt("news_tab_switch", 0));

        UserRepository.refreshUser();
        await(() -> UserRepository.getInstance().isLoggedIn());
        assertEquals("10001", UserRepository.getInstance().getId());
        assertEquals("0", server.received("userInfo").get(0).getString("user_id"));
        assertFalse(VipManager.INSTANCE.isVip());

        server.answer("upgradeInfo", new JSONObject("{\"errno\":0,\"data\":{\"enabled\":true,\"showDialog\":true,\"versionCode\":\"143\"}}"));
        UpgradeChecker.load();
        assertTrue(UpgradeChecker.getUpgradeInfo().enabled && UpgradeChecker.getUpgradeInfo().hasNewVersion());

        RewardCallback[] granted = new RewardCallback[1];
        NetRequest.request("newUserHongbao", "TalkWithServer", new RewardCallback("10001", (ok, info) -> granted[0] = ok ? info : null));
        await(() -> granted[0] != null);
        assertEquals(2, granted[0].type);
        assertEquals(100, granted[0].amount);
        assertEquals("10001", server.received("newUserHongbao").get(0).getString("user_id"));
    }

    @Test
    public void failedCallsRaiseTheServerMessageAndKeepWhatTheAppHas() throws Exception {
        try {
            OtherKt.postData("noSuchAction", new Pair[0], "TalkWithServer");
            throw new AssertionError("no error");
        } catch (Exception e) {
            assertTrue(e instanceof ServerException);
            assertEquals("unknown action noSuchAction", e.getMessage());
        }
        server.answer("appConfig", new JSONObject("{\"errno\":7}"));
        RemoteConfigHolder.load();
        assertNull(RemoteConfigHolder.config);

        server.answer("upgradeInfo", new JSONObject("{\"errno\":0,\"data\":{\"enabled\":true,\"versionCode\":\"142\"}}"));
        UpgradeChecker.load();
        assertFalse(UpgradeChecker.getUpgradeInfo().hasNewVersion());
        server.close();
        RemoteConfigHolder.load();
        assertNull(RemoteConfigHolder.config);
    }

    @Test
    public void gatesOpenTheOfferUntilTheServerSaysTheUserPaid() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertTrue(VipIntentHelper.checkVip(activity, "jiasu"));
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.galneto.cleaner.business.vip.ui.activity.VipIntroduction1Activity", offer.getComponent().getClassName());
        assertEquals("jiasu", offer.getStringExtra("extra_open_vip_from"));

        serveUser(UserBean.VIP_USER);
        UserRepository.refreshUser();
        await(() -> VipIntentHelper.isVip);
        assertFalse(VipIntentHelper.INSTANCE.checkVip(activity, "charge"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(UserRepository.getInstance().userLiveData.getValue().vipUser());

        serveUser(UserBean.NORMAL_USER);
        UserRepository.refreshUser();
        await(() -> !VipIntentHelper.isVip);
        assertTrue(VipIntentHelper.INSTANCE.shouldShowGuide());
    }
}
