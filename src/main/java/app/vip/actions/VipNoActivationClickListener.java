/*
 * Handles a click on the no-activation screen by stopping both of its timers, opening the stored
 * intent and finishing the screen.
 */
package app.vip.actions;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.galneto.cleaner.business.vip.ui.activity.VipNoActivationActivity;

public final class VipNoActivationClickListener implements View.OnClickListener {
    public final CountDownTimer timer;
    public final VipNoActivationActivity.ActivationTimer otherTimer;
    public final VipNoActivationActivity activity;
    public final Intent intent;

    public VipNoActivationClickListener(CountDownTimer timer ,
                                 VipNoActivationActivity.ActivationTimer otherTimer ,
                                 VipNoActivationActivity activity ,
                                 Intent intent) {
        this.timer = timer;
        this.otherTimer = otherTimer;
        this.activity = activity;
        this.intent = intent;
    }


    @Override
    public void onClick(View view) {
        // Both timers are cancelled before the screen is left, so the countdown stops ticking once
        // the activity has finished.
        timer.cancel();
        otherTimer.cancel();
        activity.startActivity(intent);
        activity.finish();
    }
}
