package device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;

import java.util.function.BooleanSupplier;

import app.init.AppInitializer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        restart();
    }

    /** Ends this "process": its controller thread, its caches and its one-shot jobs. */
    private static void restart() {
        if (AppInitializer.controller != null) {
            AppInitializer.controller.handler.getLooper().quit();
        }
        AppInitializer.controller = null;
        AppInitializer.initialized = false;
        DeviceInfo.controller = null;
        DeviceIdProvider.cachedClientUdid = null;
        DeviceIdProvider.cachedOpenUdid = null;
        DeviceIdStore.cdidTask = new DeviceIdStore.CdidJob();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static JSONObject start() throws InterruptedException {
        AppInitializer.Config config = new AppInitializer.Config();
        config.channelOption = "store";
        config.apply();
        await(() -> AppInitializer.controller.state.getStatus() == 1);
        return AppInitializer.controller.state.getConfig();
    }

    @Test
    public void headerIsCollectedAndIdsSurviveARestart() throws Exception {
        JSONObject first = start();
        assertEquals("store", first.getString("channel"));
        assertTrue(first.has("access"));
        assertTrue(IdValidator.isValidId(first.getString("clientudid")));
        assertTrue(IdValidator.isValidId(first.getString("openudid")));
        assertFalse(first.has("oaid"));

        restart();
        JSONObject second = start();
        for (String id : new String[]{"clientudid", "openudid", "cdid"}) {
            assertEquals(first.getString(id), second.getString(id));
        }
    }

    @Test
    public void idFilesOutliveClearedPrefs() throws Exception {
        JSONObject first = start();
        restart();
        app.getSharedPreferences("snssdk_openudid", 0).edit().clear().commit();
        JSONObject second = start();
        assertEquals(first.getString("clientudid"), second.getString("clientudid"));
        assertEquals(first.getString("openudid"), second.getString("openudid"));
    }

    @Test
    public void openudidIsTheAndroidIdUnlessItIsTheSharedOne() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), "android_id", "0123456789abcdef");
        assertEquals("0123456789abcdef", start().getString("openudid"));
        restart();
        Settings.Secure.putString(app.getContentResolver(), "android_id", "9774d56d682e549c");
        String generated = start().getString("openudid");
        assertNotEquals("9774d56d682e549c", generated);
        assertTrue(IdValidator.isValidId(generated));
    }

    @Test
    public void oaidComesFromTheHeytapService() throws Exception {
        PackageInfo openId = new PackageInfo();
        openId.packageName = "com.heytap.openid";
        openId.setLongVersionCode(1);
        shadowOf(app.getPackageManager()).installPackage(openId);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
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

        JSONObject header = start();
        assertEquals("1:" + app.getPackageName() + ":7037807198c22a7d2b0807371d763779a84fdfcf:OUID",
                header.getJSONObject("oaid").getString("id"));
    }
}
