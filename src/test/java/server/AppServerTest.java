package server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServerStandIn;
import remoteconfig.RemoteConfigHolder;
import update.UpgradeChecker;
import utils.ByteSizeUtils;

@RunWith(RobolectricTestRunner.class)
public class AppServerTest {
    /**
     * Read when JUnit builds the test instance, before startServer replaces the URL, so it holds
     * the value to put back.
     */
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
        RemoteConfigHolder.config = null;
    }

    @Test
    public void aFailedOrUnansweredCallKeepsWhatTheAppHasAndTheInstalledVersionIsNoUpgrade() throws Exception {
        RemoteConfigHolder.load();
        JSONObject config = RemoteConfigHolder.config;
        assertNotNull(config);
        server.answer("appConfig", new JSONObject("{\"errno\":7}"));
        RemoteConfigHolder.load();
        // The same object and not an equal copy: the failed load must leave the held config
        // untouched.
        assertSame(config, RemoteConfigHolder.config);

        server.answer("upgradeInfo", new JSONObject("{\"errno\":0,\"data\":{\"enabled\":true,\"versionCode\":\"142\"}}"));
        UpgradeChecker.load();
        assertFalse(UpgradeChecker.getUpgradeInfo().hasNewVersion());
        // With the server stopped, the next load gets no answer at all, which is the second
        // failure case.
        server.close();
        RemoteConfigHolder.load();
        assertSame(config, RemoteConfigHolder.config);
    }
}
