package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in: what the ad SDK stand-ins (GDT, Baidu, Kuaishou, LX, ByteDance) share in place of
 * their ad servers. No network is reached: a load fills, or fails when fill is off, and every
 * callback comes on the main looper, as the SDKs call back.
 */
public final class AdStandIn {
    /** Whether the stand-in networks fill; off, every load fails with NO_FILL. */
    public static volatile boolean fill = true;
    public static final int NO_FILL = 5004;
    public static final String NO_FILL_MSG = "no fill";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Calls back the fill or the failure on the main looper. */
    public static void load(Runnable onFill, Runnable onFail) {
        MAIN.post(fill ? onFill : onFail);
    }

    /** Posts the steps of a shown ad, in order, on the main looper. */
    public static void post(Runnable... steps) {
        for (Runnable step : steps) {
            MAIN.post(step);
        }
    }

    /** A plain ad view: a grey block with the word AD. */
    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setMinHeight(120);
        return view;
    }
}
