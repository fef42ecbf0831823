/*
 * Exercises device registration as the app's start runs it. AppInitializer.Config.apply collects a
 * header of ids and device fields. Registration then sends device/activate until the server
 * answers success, and sends device/sync when the info changes, all on a controller thread with
 * its own looper. The tests point ByteSizeUtils.baseUrl at a local AppServerStandIn and read what
 * it received for each action. restart clears the static controller, the id caches and the
 * one-shot cdid job, so a second start in the same test behaves like a new process, while prefs
 * and the id files in the files dir persist across restarts.
 */
package device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.init.AppInitializer;
import appserver.AppServerStandIn;
import remoteconfig.RemoteConfigHolder;
import utils.ByteSizeUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The ids and the device_id are stored in this prefs file. Clearing it while keeping the id
     * files models cleared app data.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("snssdk_openudid", 0);
    private final String defaultUrl = ByteSizeUtils.baseUrl;
    private AppServerStandIn server;

    @Before
    public void serve() throws Exception {
        // The statics may still hold a started controller, so they are cleared before the new
        // server is set.
        restart(); // the splash of an earlier test may have started this "process" already
        server = new AppServerStandIn();
        ByteSizeUtils.baseUrl = server.url();
    }

    @After
    public void stop() {
        restart();
        server.close();
        ByteSizeUtils.baseUrl = defaultUrl;
        RemoteConfigHolder.config = null; // the app's start loads it from whichever server is up
    }

    /** Ends this "process": its controller thread, its caches and its one-shot jobs. */
    private static void restart() {
        if (AppInitializer.controller != null) {
            // Quitting the looper ends the controller thread together with its pending scheduled
            // work.
            AppInitializer.controller.handler.getLooper().quit();
        }
        AppInitializer.controller = null;
        AppInitializer.initialized = false;
        DeviceInfo.controller = null;
        DeviceIdProvider.cachedClientUdid = null;
        DeviceIdProvider.cachedOpenUdid = null;
        // The cdid job runs only once, so a fresh instance is needed for the next start to compute
        // cdid again.
        DeviceIdStore.cdidTask = new DeviceIdStore.CdidJob();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // It tries up to 1000 rounds of 10 ms, running main-thread tasks first in each round
        // because some results are delivered there.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** SplashActivity.initSdk's call, then the header once collected. */
    private static JSONObject start() throws InterruptedException {
        AppInitializer.Config config = new AppInitializer.Config();
        config.channelOption = "store";
        config.apply();
        // Status 1 is reached once the header is collected, and getConfig then returns that
        // header.
        await(() -> AppInitializer.controller.state.getStatus() == 1);
        return AppInitializer.controller.state.getConfig();
    }

    /** Lets time pass on the registration's thread, running what falls due. */
    private static void later(Duration time) {
        // idleFor moves the controller looper's clock forward, so delayed retries and periodic
        // syncs run without real waiting.
        shadowOf(AppInitializer.controller.handler.getLooper()).idleFor(time);
    }

    private List<JSONObject> sent(String action) {
        return server.received(action);
    }

    @Test
    public void firstStartRegistersTheDeviceAndTheNextKeepsItsIds() throws Exception {
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Carrier");
        JSONObject first = start();
        // First start sends exactly one activation and one sync, and the activation repeats the
        // header's fields.
        await(() -> sent("device/activate").size() == 1 && sent("device/sync").size() == 1);
        JSONObject activation = sent("device/activate").get(0);
        for (String field : new String[]{"carrier", "clientudid", "openudid", "access", "cdid", "channel"}) {
            assertEquals(first.getString(field), activation.getString(field));
        }
        assertTrue(IdValidator.isValidId(activation.getString("clientudid")));
        assertTrue(activation.has("timezone"));
        // With no OAID provider installed, the activation carries no oaid field.
        assertFalse(activation.has("oaid"));
        assertEquals(first.getString("openudid"), sent("device/sync").get(0).getString("openudid"));

        restart();
        JSONObject second = start();
        await(() -> sent("device/sync").size() == 2);
        // The second start must reuse the stored ids rather than generate new ones.
        for (String id : new String[]{"clientudid", "openudid", "cdid"}) {
            assertEquals(first.getString(id), second.getString(id));
        }
        // The device_id stored from the first activation answer is in the new header. activate is
        // not sent again because a device_id is already stored.
        assertEquals("6953101000001", second.getString("device_id"));
        assertEquals(1, sent("device/activate").size());

        // Another device, with none of these ids, is given an id of its own.
        restart();
        // With prefs and both id files gone, nothing is left to reuse, so the server treats this
        // as a new device and gives it the next id.
        prefs.edit().clear().commit();
        new File(app.getFilesDir(), "clientudid.dat").delete();
        new File(app.getFilesDir(), "openudid.dat").delete();
        start();
        await(() -> "6953101000002".equals(prefs.getString("device_id", null)));
    }

    @Test
    public void activationIsRetriedUntilTheServerAnswersSuccess() throws Exception {
        // Any message other than success counts as a failed activation, so no device_id is stored
        // after the first try.
        server.answer("device/activate", new JSONObject().put("message", "busy"));
        start();
        await(() -> sent("device/activate").size() == 1);
        server.answer("device/activate", new JSONObject().put("message", "success").put("device_id", "6953101000002"));
        assertNull(prefs.getString("device_id", null));

        // 15 seconds lets one retry run and succeed. The two hours that follow must bring no
        // further activation, so the count stays at 2.
        later(Duration.ofSeconds(15));
        await(() -> "6953101000002".equals(prefs.getString("device_id", null)));
        later(Duration.ofHours(2));
        assertEquals(2, sent("device/activate").size());
    }

    @Test
    public void infoIsSyncedAgainOnlyWhenItChanged() throws Exception {
        start();
        await(() -> sent("device/sync").size() == 1);
        // The shadowed network starts as mobile. Switching to wifi between two 60-second steps
        // changes the info, which triggers a second sync carrying wifi.
        assertEquals("mobile", sent("device/sync").get(0).getString("access"));
        later(Duration.ofSeconds(60));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        later(Duration.ofSeconds(60));
        await(() -> sent("device/sync").size() >= 2);
        assertEquals("wifi", sent("device/sync").get(1).getString("access"));
    }

    @Test
    public void idFilesOutliveClearedPrefsAndTheServerGivesTheDeviceItsIdAgain() throws Exception {
        JSONObject first = start();
        await(() -> prefs.getString("device_id", null) != null);
        String deviceId = prefs.getString("device_id", null);
        restart();
        prefs.edit().clear().commit();
        JSONObject second = start();
        assertEquals(first.getString("clientudid"), second.getString("clientudid"));
        assertEquals(first.getString("openudid"), second.getString("openudid"));
        // The prefs are cleared but the id files are kept, so activation is sent again with the
        // same ids, and the server answers with the same device_id.
        await(() -> deviceId.equals(prefs.getString("device_id", null)));
        assertEquals(2, sent("device/activate").size());
    }

    @Test
    public void openudidIsTheAndroidIdUnlessItIsTheSharedOne() throws Exception {
        // An ordinary android_id is used as openudid unchanged.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "0123456789abcdef");
        assertEquals("0123456789abcdef", start().getString("openudid"));
        restart();
        // This android_id value is not used as openudid; a generated id that passes IdValidator
        // replaces it.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "9774d56d682e549c");
        String generated = start().getString("openudid");
        assertNotEquals("9774d56d682e549c", generated);
        assertTrue(IdValidator.isValidId(generated));
    }

    @Test
    public void oaidFromTheHeytapServiceIsSent() throws Exception {
        PackageInfo openId = new PackageInfo();
        openId.packageName = "com.heytap.openid";
        openId.setLongVersionCode(1);
        shadowOf(app.getPackageManager()).installPackage(openId);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        // The fake service checks the interface, then echoes the transaction code and the three
        // strings it read. The oaid therefore records exactly what the app sent, including its
        // package name and a value it takes from the signature set above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        data.enforceInterface("com.heytap.openid.IOpenID");
                        String answer = code + ":" + data.readString() + ":" + data.readString() + ":" + data.readString();
                        reply.writeNoException();
                        reply.writeString(answer);
                        return true;
                    }
                });

        start();
        await(() -> sent("device/activate").size() == 1);
        assertEquals("1:" + app.getPackageName() + ":7037807198c22a7d2b0807371d763779a84fdfcf:OUID",
                sent("device/activate").get(0).getString("oaid"));
    }
}
