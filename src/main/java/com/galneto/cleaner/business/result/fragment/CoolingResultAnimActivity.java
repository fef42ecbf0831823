/*
 * Animates the shown battery temperature down after a cooling run, then passes the extras on to
 * the shared result page. onActivityCreate makes and starts the animator, and its end listener
 * opens the result. onDestroy detaches the listeners and stops the animator, so a page closed
 * early never opens the result.
 */
package com.galneto.cleaner.business.result.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.talrobex.framework.base.BaseFrameActivity;

import app.ui.handlers.AnimationUpdateListener;

/**
 * The cooling's result animation: the battery temperature falls a degree for each hot app
 * (extra_hot_count), then the cooling result page (page type 6) opens, or in the clean guide the
 * boost guide.
 */
public class CoolingResultAnimActivity extends BaseFrameActivity {
    public boolean animStopped;
    public TextView temperatureText;
    public ValueAnimator animator;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cooling_result_anim);
        temperatureText = findViewById(R.id.tv_cooling_temperature);
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The battery broadcast is sticky, so registering a null receiver just returns its last
        // intent. EXTRA_TEMPERATURE is in tenths of a degree, so 352 gives 35.2, and no intent
        // gives 0.
        float temperature = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        // With 35.2 and an extra_hot_count of 3, the value runs from 35.2 to 32.2 over 1500 ms. A
        // missing count gives no fall.
        animator = ValueAnimator.ofFloat(temperature, temperature - getIntent().getIntExtra("extra_hot_count", 0)).setDuration(1500);
        animator.addUpdateListener(new AnimationUpdateListener(this, 1));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animStopped = true;
                // The incoming extras are copied after the page type, so a key of the same name
                // among them replaces it.
                Intent result = new Intent().putExtra("extra_page_type", 6).putExtras(getIntent());
                CommonResultAnimActivity.openResultPage(CoolingResultAnimActivity.this, result.getExtras());
            }
        });
        animator.start();
    }

    @Override
    protected void onDestroy() {
        animStopped = true;
        // cancel() runs onAnimationEnd on every listener, so removing the listeners first keeps a
        // destroyed page from opening the result.
        animator.removeAllListeners();
        animator.cancel();
        super.onDestroy();
    }
}
