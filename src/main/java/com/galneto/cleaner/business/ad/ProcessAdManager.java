package com.galneto.cleaner.business.ad;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad positions that a working page shows when its process ends, kept while the page lives.
 */
public final class ProcessAdManager {
    /** A page that has a process ad. */
    public interface AdProcessListener {
    }

    public enum ProcessAdHolder {
        INSTANCE;

        public final Map<Activity, String> positions = new HashMap<>();

        public void register(Activity activity, String adPos, AdProcessListener listener) {
            positions.put(activity, adPos);
        }

        public void unregister(Activity activity) {
            positions.remove(activity);
        }
    }
}
