/*
 * Cooling page built on the boost logic base class. Its entry time is recorded when it opens. When
 * the boost result arrives, the found apps are stopped the same way MemoryBoostActivity does it.
 * The cooling result animation then opens with this page's extras plus the number of apps stopped.
 */
package com.galneto.cleaner.business.clean;

import android.content.Intent;
import android.os.Bundle;

import com.clean.aqqlws.R;
import com.clean.sdk.boost.BaseBoostLogicActivity;
import com.galneto.cleaner.business.result.fragment.CoolingResultAnimActivity;

import app.AppContextHolder;
import boost.BoostResult;
import record.EntryTimeRecorder;

/** The phone cooling page: stops the running apps that heat the phone, then the temperature falls. */
public class CoolingDownActivity extends BaseBoostLogicActivity {

    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, CoolingDownActivity.class);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setTitle(R.string.cooling_title);
        // Stored under its own key, apart from the memory boost's entry time.
        EntryTimeRecorder.recordNow("last_cooling_entry_time");
    }

    @Override
    public void onBoostResult(BoostResult result) {
        MemoryBoostActivity.stopApps(this, result);
        // getIntent's extras are copied first, so extra_hot_count always holds this result's app
        // count even if the incoming extras had one.
        startActivity(new Intent(this, CoolingResultAnimActivity.class).putExtras(getIntent())
                .putExtra("extra_hot_count", result.getAppCount()));
        finish();
    }
}
