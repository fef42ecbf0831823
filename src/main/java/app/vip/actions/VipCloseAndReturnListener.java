/*
 * Handles the close button on the add-service screen. It stops the countdown, logs the close
 * event, attaches the price details to the stored intent, opens it and finishes this screen. The
 * extra keys match those VipBuyClickListener sets, except vip_id and extra_open_vip_from, which
 * are not added here.
 */
package app.vip.actions;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;

import com.galneto.cleaner.business.vip.ui.activity.VipAddServiceActivity;

import stats.StatisticsManager;

public final class VipCloseAndReturnListener implements View.OnClickListener {
    public final CountDownTimer timer;
    public final Intent intent;
    public final String price;
    public final String vipTime;
    public final String yearPrice;
    public final String date;
    public final VipAddServiceActivity activity;

    public VipCloseAndReturnListener(CountDownTimer timer ,
                              Intent intent ,
                              String price ,
                              String vipTime ,
                              String yearPrice ,
                              String date ,
                              @NonNull VipAddServiceActivity activity) {
        this.timer = timer;
        this.intent = intent;
        this.price = price;
        this.vipTime = vipTime;
        this.yearPrice = yearPrice;
        this.date = date;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Cancelled first so the countdown does not fire after the screen has been left.
        timer.cancel();
        StatisticsManager.getInstance().onEvent("new_event", "new_event_dingyue_xieyi_close");
        intent.putExtra("vip_price", price);
        intent.putExtra("vip_time", vipTime);
        intent.putExtra("year_vip_price", yearPrice);
        // The date gets a leading slash, so "7" is sent as "/7".
        intent.putExtra("vip_date", "/" + date);
        activity.startActivity(intent);
        activity.finish();
    }
}
