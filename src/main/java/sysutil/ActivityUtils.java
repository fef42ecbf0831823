/*
 * Walks ActivityStack's weak references; cleared references are skipped, and the class must match
 * exactly, so a subclass does not count.
 */
package sysutil;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import activitystack.ActivityStack;

public final class ActivityUtils {
    /** Whether a screen of this class is open and not closing. */
    public static boolean isActivityAlive(Context context, Class<?> activityClass) {
        for (WeakReference<Activity> reference : ActivityStack.getInstance().activities) {
            Activity activity = reference.get();
            if (activity != null && activity.getClass() == activityClass && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
