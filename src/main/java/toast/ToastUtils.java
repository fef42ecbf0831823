/*
 * The overloads funnel into one: a string resource is resolved first, then shown short on the app
 * context.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

import app.AppContextHolder;

public final class ToastUtils {

    public static void show(Context context, String text, int duration) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, duration).show();
    }

    public static void show(String text) {
        show(AppContextHolder.context, text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(AppContextHolder.context.getString(resId));
    }
}
