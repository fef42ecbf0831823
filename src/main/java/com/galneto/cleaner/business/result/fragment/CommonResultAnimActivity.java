/*
 * Plays an 800 ms full turn of the result icon, then forwards the intent's extras. The next page
 * is the guide or the result page, chosen by openResultPage; this page then closes. The static
 * form lets other pages use the same choice. onDestroy stops the animation so its end never opens
 * a page for a destroyed activity.
 */
package com.galneto.cleaner.business.result.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.result.CleanResultActivity;
import com.galneto.cleaner.business.result.FunctionGuideActivity;
import com.talrobex.framework.base.BaseFrameActivity;

/**
 * The short "done" animation every clean shows, then the result page with the same extras; in the
 * clean guide (extra_clean_guide), the guide to the next function where there is one.
 */
public class CommonResultAnimActivity extends BaseFrameActivity {
    public ObjectAnimator animator;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_result_anim);
        // One turn from 0° to 360° over 800 ms.
        animator = ObjectAnimator.ofFloat(findViewById(R.id.iv_result_anim), View.ROTATION, 0f, 360f).setDuration(800);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                openResultPage();
            }
        });
        animator.start();
    }

    public void openResultPage() {
        openResultPage(this, getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
    }

    /** Opens the result page with these extras, or in the clean guide the next function's guide, and closes the animation. */
    public static void openResultPage(Activity activity, Bundle extras) {
        // Both must hold. Example: extra_clean_guide true with page type 5 gives guide code 10004,
        // so the guide opens. Page type 14 gives 0 and goes to the result page even in the guide.
        boolean guide = extras.getBoolean("extra_clean_guide") && FunctionGuideActivity.guideAfter(extras.getInt("extra_page_type")) != 0;
        Intent intent = new Intent(activity, guide ? FunctionGuideActivity.class : CleanResultActivity.class).putExtras(extras);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        // cancel() also fires onAnimationEnd, so the listeners are removed first; otherwise a
        // destroyed page would still open the result.
        animator.removeAllListeners();
        animator.cancel();
        super.onDestroy();
    }
}
