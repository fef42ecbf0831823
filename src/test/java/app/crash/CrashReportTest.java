/*
 * Runs the crash handler end to end under Robolectric. A worker thread crashes, the handler writes
 * crash_report, and a later MainActivity start uploads it to the server object whose url replaces
 * ByteSizeUtils.baseUrl. After a successful upload the text moves to crash_reported, which also
 * lets a start drop an identical report.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.galneto.cleaner.home.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;
import base.FileUtils;
import prefs.PrefUtils;
import utils.ByteSizeUtils;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /**
     * Captured when the test instance is created and written back after each test, since baseUrl
     * is a shared static.
     */
    private final String defaultUrl = ByteSizeUtils.baseUrl;
    private final File report = new File(CrashHandler.getCrashDir(), "crash_report");
    private final File reported = new File(CrashHandler.getCrashDir(), "crash_reported");

    @After
    public void restoreUrl() {
        ByteSizeUtils.baseUrl = defaultUrl;
    }

    /** A crash that a rule lets the app survive, thrown on a worker thread of the running app. */
    private static void crash(String message) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        thread.start();
        // join waits for the thread to die, so the default handler has finished writing the report
        // before the test reads it.
        thread.join();
    }

    /** The next start: Main's start reads the report and uploads it off the main thread. */
    private static void nextStart(BooleanSupplier done) throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent()).setup();
        // Polls for up to 1000 × 10 ms, about 10 s. It idles the main looper each round so that
        // work posted back from the upload thread runs.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void crashLeavesACleanedReportThatTheNextStartUploads() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        crash("Bad notification for pid=123, uid=456 from Foo@1a2b");
        String log = FileUtils.readText(report);
        String trace = "intercepted_crash_lds: java.lang.IllegalStateException: Bad notification for pid=1, uid=2 from Foo\n";
        // The header has ===-separated fields, with version code 142 first and the cleaned trace
        // after them. In the trace, pid 123 becomes 1, uid 456 becomes 2 and the @1a2b suffix is
        // gone.
        assertTrue(log, log.startsWith("142===com.clean.aqqlws_2.8===" + Build.PRODUCT + "===" + trace));
        // Line numbers in stack frames are replaced by L0.
        assertTrue(log, log.contains("(CrashReportTest.java:L0)\n"));

        try (AppServerStandIn server = new AppServerStandIn()) {
            ByteSizeUtils.baseUrl = server.url();
            nextStart(() -> reported.exists());
            JSONObject upload = server.received("ldsUploadCrashLog").get(0);
            // Only the trace, the fourth field trimmed, is sent as LOGCAT.
            assertEquals(log.split("===")[3].trim(), upload.getString("LOGCAT"));
            assertEquals("142", upload.getString("APP_VERSION_CODE"));
            assertFalse(report.exists());
            assertEquals(log, FileUtils.readText(reported));

            crash("Bad notification again");
            // The second crash is uploaded too, and the count in pref_crash_report reaches 2.
            nextStart(() -> !report.exists());
            assertEquals(2, server.received("ldsUploadCrashLog").size());
            assertEquals(2, PrefUtils.getInt("report_crash_count", 0, "pref_crash_report"));
        }
    }

    @Test
    public void reportStaysWhenTheUploadFailsAndTheSameReportIsNotSentTwice() throws Exception {
        AppServerStandIn server = new AppServerStandIn();
        ByteSizeUtils.baseUrl = server.url();
        // Closing the server before the crash makes the upload fail, so the report must stay and
        // nothing moves to crash_reported.
        server.close();
        crash("DeadObjectException");
        new CrashLogUploader(FileUtils.readText(report)).run();
        assertTrue(report.exists());
        assertFalse(reported.exists());

        // Copying the same text into crash_reported makes the pending report a repeat, and the
        // next start clears it even though the server is still closed.
        FileUtils.writeBytes(FileUtils.readText(report).getBytes(), reported);
        nextStart(() -> !report.exists());
    }

    @Test
    public void dailyCountStartsAgainOnANewDay() {
        // Two days back (172,800,000 ms) is another calendar day, so marking resets the count of 5
        // and counts this report as 1.
        PrefUtils.putLong("last_report_crash_time", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L, "pref_crash_report");
        PrefUtils.putInt("report_crash_count", 5, "pref_crash_report");
        CrashHandler.markReported();
        assertEquals(1, PrefUtils.getInt("report_crash_count", 0, "pref_crash_report"));
    }
}
