/*
 * Records an uncaught exception to a crash_report file and decides whether the process ends.
 * uncaughtException turns the throwable and its causes into text, masks digits and ids, matches
 * the text against exceptionRules, and writes a header plus that text into the directory from
 * getCrashDir. CrashLogUploader parses the same "===" header format. After a successful upload,
 * markReported renames the file to crash_reported and updates a per-day report count in
 * preferences.
 */
package app.crash;

import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.AppContextHolder;
import base.FileUtils;
import app.ui.action.AppHelper;
import log.AdLog;
import model.AppInfoBean;
import prefs.PrefUtils;
import sysutil.SystemInfo;
import util.TimeUtils;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * 崩溃关键字 -> 命中后是否结束进程
     */
    public final HashMap<String, Boolean> exceptionRules;

    public CrashHandler() {
        // Each key is a substring searched for in the masked crash text. The value true ends the
        // process after a match, and false keeps it running. HashMap order is unspecified, so when
        // a crash contains several keys, the entry reached first decides.
        exceptionRules = new HashMap<>(6);
        exceptionRules.put("Unable to resume activity", true);
        exceptionRules.put("WindowManager$BadTokenException", true);
        exceptionRules.put("reportSizeConfigurations", true);

        exceptionRules.put("Bad notification", false);
        exceptionRules.put("DeadSystemException", false);
        exceptionRules.put("DeadObjectException", false);
        exceptionRules.put("OpenDeviceId.getVAID", false);

        exceptionRules.put("OutOfMemoryError", true);
        exceptionRules.put("exceeded the number of permissible", false);
    }

    /**
     * 捕捉Uncaught异常.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        AdLog.info("CrashHandler", "Crash Log BEGIN");
        AdLog.error("CrashHandler", e);
        AdLog.info("CrashHandler", "Crash Log END");
        AppInfoBean store = AppHelper.storeInfo;
        int versionCode = store.versionCode;
        String appInfo = store.appInfo;
        // The header is versionCode===appInfo===product===, with NULL standing in for an empty
        // appInfo.
        String coreData = versionCode + "===" + (TextUtils.isEmpty(appInfo) ? "NULL" : appInfo) + "==="
                + SystemInfo.getProduct() + "===";
        StringBuilder crashLog = new StringBuilder();
        // Walks the cause chain. It appends each throwable's toString and then each stack frame on
        // its own line, masking digits with L00 in messages and L0 in frames.
        while (e != null) {
            final String message = e.toString();
            if (!TextUtils.isEmpty(message)) {
                crashLog.append(sanitize(message, "L00")).append("\n");
            }
            final StackTraceElement[] stack = e.getStackTrace();
            for (StackTraceElement traceElement : stack) {
                final String elementString = traceElement.toString();
                if (!TextUtils.isEmpty(elementString)) {
                    crashLog.append(sanitize(elementString, "L0")).append("\n");
                }
            }
            e = e.getCause();
        }
        String crashText = crashLog.toString();
        if (!TextUtils.isEmpty(crashText)) {
            // Masks process, user and uid numbers, and drops everything from an @ up to the next
            // whitespace, so "Foo@1a2b" becomes "Foo".
            crashText = crashText.replaceAll("pid=\\d+, uid=\\d+", "pid=1, uid=2")
                    .replaceAll("user \\d+", "user 3")
                    .replaceAll("uid \\d+", "uid 4")
                    .replaceAll("@\\S+", "");
        }

        // Matching runs on the masked text, so keys must not depend on digits that sanitize
        // replaced.
        int type = 0; // 0-未命中，1-命中后结束进程，2-命中后继续运行

        if (exceptionRules != null && exceptionRules.size() > 0) {
            Iterator<Map.Entry<String, Boolean>> iterator = exceptionRules.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Boolean> entry = iterator.next();
                String key = entry.getKey();
                if (!TextUtils.isEmpty(crashText) && !TextUtils.isEmpty(key)) {
                    if (crashText.contains(key)) {
                        type = entry.getValue() ? 1 : 2;
                        break;
                    }
                }
            }
        }

        // For a matched rule, the header moves into prefix and coreData becomes a marker string.
        StringBuilder prefix = new StringBuilder();
        // On a match the header moves in front of the marker, so the stored text reads header,
        // marker, log.
        if (type != 0) {
            prefix.append(coreData);
            coreData = "intercepted_crash_lds: ";
        }
        crashText = prefix + coreData + crashText;
        File crashDir = getCrashDir();
        File crashFile = new File(crashDir, "crash_report");
        if (crashText != null) {
            FileUtils.writeBytes(crashText.getBytes(), crashFile);
        }

        // Type 2 means a matched rule that keeps the process alive.
        if (2 == type) {
            // 主线程则继续消息循环，不结束进程
            if (Looper.getMainLooper() == Looper.myLooper()) {
                try {
                    // Re-enters the main message loop so the UI keeps handling events. A throwable
                    // escaping the loop goes through this handler again.
                    Looper.loop();
                } catch (Throwable e2) {
                    uncaughtException(Thread.currentThread(), e2);
                }
            }
            // Off the main thread the method just returns, so the crashing thread ends while the
            // process keeps running.
            return;
        }

        // Unmatched crashes and rules marked true end the process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * 崩溃日志中特殊字符脱敏处理
     */
    public final String sanitize(String line, String replacement) {
        // Lines containing any of the four keywords keep their digits. Otherwise every digit run
        // is replaced, so "at a.B.run(B.java:42)" with L0 becomes "at a.B.run(B.java:L0)".
        return !line.contains("cooler") && !line.contains("qihoo") && !line.contains("Exception")
                && !line.contains("Error") ? line.replaceAll("\\d+", replacement) : line;
    }

    /**
     * 获取crash目录
     */
    public static File getCrashDir() {
        // Prefers the app's external files directory and falls back to internal storage when that
        // is unavailable.
        File dir = AppContextHolder.context.getExternalFilesDir("crash");
        if (null != dir) {
            FileUtils.ensureDir(dir);
        } else {
            dir = new File(AppContextHolder.context.getFilesDir(), "crash");
            FileUtils.ensureDir(dir);
        }
        return dir;
    }


    /**
     * 标记已上报
     */
    public static void markReported() {
        // 待上报
        File toReport = new File(getCrashDir(), "crash_report");
        File reported = new File(getCrashDir(), "crash_reported");
        // Clears the previous reported copy so the rename below has a free target.
        FileUtils.delete(reported);

        if (toReport.exists() && !toReport.renameTo(reported)) {
            // 改名失败，直接删除
            FileUtils.delete(toReport);
        }
        final String key = "last_report_crash_time";
        final long lastReportTime = PrefUtils.getLong(key, 0L, "pref_crash_report");
        // The stored time is only set when the count resets, so the window runs from the first
        // report of a day. For example, a third report on that day stores count 3.
        if (lastReportTime == 0 || TimeUtils.daysBetweenNow(lastReportTime) > 0) {
            // 不是同一天上报，清空数据
            PrefUtils.putInt("report_crash_count", 1, "pref_crash_report");
            PrefUtils.putLong(key, System.currentTimeMillis(), "pref_crash_report");
        } else {
            final String countKey = "report_crash_count";
            int count = PrefUtils.getInt(countKey, 0, "pref_crash_report") + 1;
            PrefUtils.putInt(countKey, count, "pref_crash_report");
        }
    }
}
