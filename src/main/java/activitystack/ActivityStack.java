/*
 * Tracks the app's activities through the Application lifecycle callbacks. Each creation appends a
 * weak reference, and each destruction removes that activity's entry along with any entry whose
 * activity has been collected. getTopActivity walks the list from the newest end and returns the
 * first activity still alive, or null when none is. Only onActivityCreated and onActivityDestroyed
 * change the list; the other callbacks do nothing, and the single instance must be registered with
 * the Application for the list to fill.
 */
package activitystack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, oldest first, kept by the application's lifecycle callbacks.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();

    public final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static Activity getTopActivity() {
        List<WeakReference<Activity>> list = INSTANCE.activities;
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.removeIf(reference -> reference.get() == null || reference.get() == activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
