/*
 * Drives the ad loader under Robolectric. Each test builds an AdBridgeLoader for an ad position,
 * advances the main looper's clock and checks the callback order recorded in heard. Shared static
 * state, AdStandIn.fill and the VIP flag, is put back after each test. AdReporter.records keeps
 * growing across tests, so checks on it look for matching entries or compare counts taken within
 * one test.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talrobex.ad.cache.AdBridgeLoader;
import com.talrobex.ad.cache.AdCacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.gdt.BaiduAdLoader;
import ads.AdBase;
import ads.InterstitialAd;
import app.AppContextHolder;
import app.ad.adapter.RewardAdSlot;
import callback.AdCallback;
import report.AdReporter;
import request.AdRequest;
import standin.AdStandIn;
import startup.AdSdkInitializer;
import vip.VipIntentHelper;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    /**
     * Callback names in arrival order. JUnit creates a fresh instance for each test method, so
     * each test gets its own list.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * The last filled ad, kept so a test can show it or compare identities.
     */
    private AdBase loaded;
    private Activity activity;

    private final AdCallback<AdBase> loadListener = new AdCallback<AdBase>() {
        @Override
        public void onSuccess(AdBase ad) {
            loaded = ad;
            heard.add("fill");
        }

        @Override
        public void onFail(int code, String msg) {
            heard.add("fail");
        }
    };

    private final AdBridgeLoader.AdEventListener adListener = new AdBridgeLoader.AdEventListener() {
        @Override
        public void onShown(AdBase ad) {
            heard.add("shown");
        }

        @Override
        public void onClosed(AdBase ad) {
            heard.add("closed");
        }
    };

    @Before
    public void startAsTheSplashDoes() {
        // Runs the immediate and then the deferred init before each test, so every loader works on
        // an initialized SDK layer.
        AdSdkInitializer.init(AppContextHolder.application, true);
        AdSdkInitializer.initDeferred();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void fillAgain() {
        AdStandIn.fill = true;
        VipIntentHelper.isVip = false;
    }

    private AdBridgeLoader.Builder builder(String position) {
        AdBridgeLoader.Builder builder = new AdBridgeLoader.Builder();
        builder.posId = position;
        builder.context = activity;
        builder.source = "test";
        builder.loadListener = loadListener;
        builder.adListener = adListener;
        return builder;
    }

    private static void waitForTheNetworks() {
        // Moves the paused main looper's clock 30 s ahead, running every delayed task due by then
        // instead of waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    @Test
    public void positionLoadsThroughItsSourcesLoaderAndShows() {
        AdBridgeLoader loader = builder("home_pop_chaping").build();
        loader.load();
        waitForTheNetworks();

        // The interstitial's first source (CSJ) has no loader and stays silent; GDT fills next.
        assertEquals(List.of("fill"), heard);
        assertTrue(loaded instanceof InterstitialAd);
        assertEquals(2, loaded.sourceType);
        assertEquals(1, loaded.level);
        assertEquals("INTERSTITIAL_SOURCE2_ID", loaded.adId);

        // Showing and then idling records both shown and closed, so the ad closes by itself within
        // the 30 s advanced.
        loader.show(loaded);
        waitForTheNetworks();
        assertEquals(List.of("fill", "shown", "closed"), heard);
    }

    @Test
    public void everySourceFailingReachesTheScreen() {
        AdStandIn.fill = false;
        // With fill off every source fails, yet the screen hears one fail for the whole load, not
        // one per source.
        builder("virus_scan_ad").build().load();
        waitForTheNetworks();
        assertEquals(List.of("fail"), heard);
        assertNull(loaded);

        // A splash that fails is counted as a splash failure.
        builder("app_start_splash").build().load();
        waitForTheNetworks();
        assertEquals(List.of("fail", "fail"), heard);
        // The splash failure is logged under a splash key ending in NO_FILL and never under the
        // reward-video key.
        assertTrue(AdReporter.records.stream().anyMatch(r -> r.endsWith("_splash_gdt_fail_" + AdStandIn.NO_FILL)));
        assertFalse(AdReporter.records.stream().anyMatch(r -> r.contains("reward_video_gdt_fail")));
    }

    @Test
    public void rewardIsGrantedOnlyWhenTheNetworkVerifiesIt() {
        RewardAdSlot ad = new RewardAdSlot(3, "reward_video", "test");
        BaiduAdLoader.RewardVideoListener sdk = new BaiduAdLoader.RewardVideoListener(ad, new AdRequest(activity), null);
        // Passing false first shows that a failed verification grants nothing; true then sets
        // rewarded.
        sdk.onRewardVerify(false);
        assertFalse(ad.rewarded);
        sdk.onRewardVerify(true);
        assertTrue(ad.rewarded);
    }

    @Test
    public void membersGetNoAds() {
        VipIntentHelper.isVip = true;
        // Taken before the load, so an unchanged count shows that no request was reported for a
        // member.
        int requests = AdReporter.records.size();
        AdBridgeLoader.Builder builder = builder("home_clean_banner");
        builder.container = new FrameLayout(activity);
        builder.autoShow = true;
        builder.build().load();
        waitForTheNetworks();
        // A member's load ends in fail, and autoShow adds nothing to the container.
        assertEquals(List.of("fail"), heard);
        assertEquals(0, builder.container.getChildCount());
        assertEquals(requests, AdReporter.records.size());
    }

    @Test
    public void feedPassesTheThrowingSourceAndShowsInItsContainer() {
        AdBridgeLoader.Builder builder = builder("home_clean_banner");
        builder.container = new FrameLayout(activity);
        // autoShow makes the loader show the ad in container itself, so shown arrives without a
        // show call.
        builder.autoShow = true;
        builder.build().load();
        waitForTheNetworks();

        assertEquals(List.of("fill", "shown"), heard);
        assertEquals("small_feed", loaded.adType);
        assertEquals(1, builder.container.getChildCount());
    }

    @Test
    public void unshownAdIsCachedForTheNextScreen() {
        AdBridgeLoader.Builder builder = builder("scan_banner");
        builder.useCache = true;
        // With a lifecycle owner, build alone starts loading: no load() call precedes the fill
        // this test waits for.
        builder.lifecycleOwner = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
        AdBridgeLoader first = builder.build();
        waitForTheNetworks();
        AdBase ad = loaded;
        // Destroying the owner's loader while its ad is unshown leaves the ad in the feed cache.
        first.onDestroy();
        assertTrue(AdCacheManager.Holder.INSTANCE.hasCache("feed"));

        builder.lifecycleOwner = null;
        VipIntentHelper.isVip = true;
        // A member gets fail even with a cached ad, and the cache keeps the ad for the next
        // non-member load.
        builder.build().load();
        assertEquals(List.of("fill", "fail"), heard);
        VipIntentHelper.isVip = false;
        // No looper wait follows, so the cached ad is delivered at once. It arrives as the same
        // object and is taken out of the cache.
        builder.build().load();
        assertSame(ad, loaded);
        assertFalse(loaded.directShow);
        assertFalse(AdCacheManager.Holder.INSTANCE.hasCache("feed"));
    }
}
