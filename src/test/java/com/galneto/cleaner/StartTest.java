/*
 * Starts the servers once for the class and puts their URLs in place of the app's base URL and the
 * junion.base.url property, restoring both afterwards. Each launch records every controller it
 * builds in opened: the splash first, then each started page in order. That lets the test reach
 * Main by index, and lets closeAll destroy them all before the next run. report draws the top
 * activity's window, plus any showing dialog it owns, into one bitmap and prints the texts
 * collectTexts finds. The two runs share app storage within the test, so the second run sees the
 * agreement the first one gave.
 */
package com.galneto.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.safe.SafeScanDetailsActivity;
import com.galneto.cleaner.home.MainActivity;
import com.talrobex.function.splash.SplashPrivacy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;
import newsserver.NewsServer;
import remoteconfig.RemoteConfigHolder;
import utils.ByteSizeUtils;

/**
 * The README's start command: the app starts as a user starts it, from the manifest's launcher,
 * with the app server and the news service answering on loopback. It agrees to the privacy terms
 * with a tap, follows the screens the splash opens, and reports the screen it lands on (its
 * Activity and visible texts) with a picture in target/. It does so for a first run and a second.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private static final String defaultUrl = ByteSizeUtils.baseUrl;
    private static final String defaultNewsUrl = System.getProperty("junion.base.url");
    private static AppServerStandIn server;
    private static NewsServer news;
    /**
     * Controllers in build order; index 0 is the splash and index 1 the first page it started.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServers() throws Exception {
        server = new AppServerStandIn();
        ByteSizeUtils.baseUrl = server.url();
        news = NewsServer.start(0);
        System.setProperty("junion.base.url", news.getBaseUrl());
    }

    @AfterClass
    public static void stopServers() {
        server.close();
        news.stop();
        ByteSizeUtils.baseUrl = defaultUrl;
        System.setProperty("junion.base.url", defaultNewsUrl);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds, each a 10 ms real sleep plus 100 ms of fake looper time. That
        // allows about 10 s real and 100 s fake time before the final assert fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the launcher activity, taps "agree" if the privacy terms show, and opens what the splash starts. */
    private Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest through the package manager, so the test
        // starts whichever activity the build lists as launcher.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(cls, launcher).setup();
        opened.add(splash);
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy instanceof SplashPrivacy && privacy.isShowing()) {
            // The user reads the terms while the app's start-up calls are answered.
            await(() -> RemoteConfigHolder.config != null);
            privacy.findViewById(R.id.splash_privacy_agree).performClick();
        }
        // The splash finishing marks the end of its starts, so draining the queue only then
        // catches them all.
        await(() -> splash.get().isFinishing());
        // What the splash started, oldest first (the system's permission request aside).
        List<Intent> started = new ArrayList<>();
        // The newest start comes back first; inserting at the front restores start order, and
        // intents with no component are dropped.
        for (Intent next; (next = shadowOf(splash.get()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                started.add(0, next);
            }
        }
        Activity top = splash.get();
        for (Intent next : started) {
            // Each page is built in order and becomes the new top, so the last start is where the
            // run lands.
            ActivityController<? extends Activity> page = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            opened.add(page);
            top = page.get();
        }
        // Lets work that the last page posted at start run before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        return top;
    }

    /** Prints the screen's activity, Main's tab and the visible texts, and saves its picture. */
    private static void report(String run, Activity top) throws Exception {
        View root = top.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // createBitmap refuses zero sizes, so a root that was never laid out still gets a 1 by 1
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context may wrap the activity, so wrappers are peeled until an Activity
            // or an unwrapped context remains.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == top) {
                texts.add("dialog " + dialog.getClass().getSimpleName() + ":");
                View window = dialog.getWindow().getDecorView();
                collectTexts(window, texts);
                // Each showing dialog is drawn centred over a translucent black wash. For example,
                // a 1080-wide bitmap and an 800-wide dialog give an x offset of 140.
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        System.out.println(run + ": landed on " + top.getClass().getName()
                + (top instanceof MainActivity ? " (tab " + ((MainActivity) top).currentTab + ")" : "")
                + "\n  visible texts: " + texts);
        // The path is relative to the working directory, with one file per run name.
        File png = new File("target/start-" + run + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Only non-empty text views with some part inside the visible area are listed; hidden
        // subtrees were already cut off above.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited in order, so texts come out depth first in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void closeAll() {
        for (ActivityController<? extends Activity> controller : opened) {
            if (!controller.get().isDestroyed()) {
                // Already destroyed controllers are skipped; the rest go through pause, stop and
                // destroy, so the next launch starts with nothing open.
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    @Test
    public void launcherLandsOnMainsHomeTabOnTheFirstRunAndTheSecond() throws Exception {
        // First run: the privacy terms, then Main's Home tab with the safety scan opened over it.
        Activity first = launch();
        report("first-run", first);
        // The first run ends on the safety scan page opened over Main, which sits at index 1 after
        // the splash.
        assertEquals(SafeScanDetailsActivity.class, first.getClass());
        MainActivity main = (MainActivity) opened.get(1).get();
        assertEquals(MainActivity.TAG_HOME, main.currentTab);
        report("first-run-main", main);
        closeAll();

        // Second run: no terms, no guide; straight to Main's Home tab.
        Activity second = launch();
        report("second-run", second);
        assertEquals(MainActivity.class, second.getClass());
        assertEquals(MainActivity.TAG_HOME, ((MainActivity) second).currentTab);
        closeAll();
    }
}
