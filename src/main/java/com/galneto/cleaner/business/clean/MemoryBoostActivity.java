/*
 * Memory boost page on the boost logic base class. It records its entry time when it opens. On the
 * scan's result it stops the found apps, then opens the common result animation as page type 5
 * with the count. stopApps is shared with the cooling page.
 */
package com.galneto.cleaner.business.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.clean.aqqlws.R;
import com.clean.sdk.boost.BaseBoostLogicActivity;
import com.galneto.cleaner.business.result.fragment.CommonResultAnimActivity;

import boost.BoostResult;
import record.EntryTimeRecorder;

/** The memory boost page: stops the apps running beside this one, then the result tells how many. */
public class MemoryBoostActivity extends BaseBoostLogicActivity {
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.memory_boost_title);
        // Stored under its own key, apart from the cooling entry time.
        EntryTimeRecorder.recordNow("last_boost_entry_time");
    }

    @Override
    public void onBoostResult(BoostResult result) {
        stopApps(this, result);
        // Page type 5 is the one FunctionGuideActivity follows with the notification guide when
        // the clean guide is on.
        startActivity(new Intent(this, CommonResultAnimActivity.class).putExtras(getIntent())
                .putExtra("extra_page_type", 5)
                .putExtra("extra_boost_total_release_count", result.getAppCount()));
        finish();
    }

    /** Stops the running apps that a scan found. */
    public static void stopApps(Context context, BoostResult result) {
        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and only affects
        // background processes. An empty package list stops nothing.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (String packageName : result.getPackages()) {
            manager.killBackgroundProcesses(packageName);
        }
    }
}
