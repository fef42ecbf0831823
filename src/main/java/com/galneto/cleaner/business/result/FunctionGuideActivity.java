/*
 * Guide page that the result animation opens during the clean guide. guideAfter maps the last page
 * type to a guide code. The code picks the text, and the two click listeners receive this activity
 * to act on guideType and extras. CommonResultAnimActivity calls guideAfter too, to decide whether
 * to come here at all.
 */
package com.galneto.cleaner.business.result;

import android.os.Bundle;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

import app.result.actions.FunctionGuideClickListener;
import app.result.actions.FunctionGuideCloseListener;
import stats.StatisticsManager;

/**
 * In the clean guide (extra_clean_guide), the page after a result animation that offers the next
 * function: cooling after a trash clean, boost after cooling, notification clean after boost.
 */
public class FunctionGuideActivity extends BaseFrameActivity {
    public int guideType;
    /**
     * Kept so the click listeners can pass the same extras on.
     */
    public Bundle extras;

    /** The guide that follows the result of a page type; 0 for none. */
    public static int guideAfter(int pageType) {
        switch (pageType) {
            case 1:
            case 11:
                return 10002;
            case 6:
                return 10003;
            case 5:
                return 10004;
            default:
                return 0;
        }
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_function_guide);
        extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // A missing extra_page_type reads as 0, which gives guide code 0.
        guideType = guideAfter(extras.getInt("extra_page_type"));
        // Every code other than 10002 and 10003, including 0, shows the notification text.
        int text = guideType == 10002 ? R.string.function_guide_cooling
                : guideType == 10003 ? R.string.function_guide_boost : R.string.function_guide_notification;
        ((TextView) findViewById(R.id.tv_guide_text)).setText(text);
        findViewById(R.id.btn_guide_go).setOnClickListener(new FunctionGuideClickListener(this));
        findViewById(R.id.tv_guide_close).setOnClickListener(new FunctionGuideCloseListener(this));
    }

    /** The usage-access guide was closed without a visit to the settings. */
    public void onUsageGuideClose() {
        // Sent under the "function_guide" event with the value "android8_close".
        StatisticsManager.getInstance().onEvent("function_guide", "android8_close");
    }
}
