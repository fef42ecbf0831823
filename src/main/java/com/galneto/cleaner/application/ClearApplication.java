package com.galneto.cleaner.application;

import android.app.Application;
import android.content.Context;

import activitystack.ActivityStack;
import app.AppContextHolder;
import remoteconfig.RemoteConfigHolder;

public class ClearApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContextHolder.application = this;
        AppContextHolder.context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }

    /** Ads are for users outside the membership; every ad load asks this first. */
    public static boolean isAdEnabled() {
        return !RemoteConfigHolder.INSTANCE.isLocalVip();
    }
}
