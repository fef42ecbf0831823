/*
 * Gathers unrelated helpers: screen measures from display metrics, a click adapter for Kotlin
 * lambdas, a shared-preferences write, the exit confirmation dialog and the server address. None
 * of them keeps state except the mutable static baseUrl, which tests set and restore.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.clean.aqqlws.R;

import confirmdialog.CancelableDialog;
import function.Callback;

/**
 * Small helpers that several areas share, under the one name their callers use.
 */
public final class ByteSizeUtils {
    /**
     * The app server's address. Runs and tests point it at the stand-in with the system property
     * app.server.url, or set it directly.
     */
    public static String baseUrl = System.getProperty("app.server.url", "https://clean.vendor.example");

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Runs action on each tap of the view. */
    public static void setClickAction(View view, Function0<Unit> action) {
        // The tapped view is ignored; action is called with no arguments and its Unit result is
        // dropped.
        view.setOnClickListener(v -> action.invoke());
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        // apply() queues the disk write and returns at once, and readers of the same preferences
        // see the new value straight away.
        prefs.edit().putString(key, value).apply();
    }

    /** Asks before a page is left with its work undone: leaving runs exit, staying (or backing out) runs stay. */
    public static void showExitDialog(Activity activity, Callback stay, Callback exit) {
        new CancelableDialog(activity, activity.getString(R.string.exit_dialog_message), new CancelableDialog.Listener() {
            @Override
            public void onConfirm() {
                exit.invoke();
            }

            @Override
            public void onCancel() {
                stay.invoke();
            }
        }).show();
    }
}
