/*
 * Sets up app-wide state at process start: the context holder, crash handler and activity
 * tracking, plus background loads of config and upgrade info and a user refresh.
 */
package com.galneto.cleaner.application;

import android.app.Application;
import android.content.Context;

import activitystack.ActivityStack;
import app.AppContextHolder;
import app.crash.CrashHandler;
import com.galneto.cleaner.data.user.UserRepository;
import remoteconfig.RemoteConfigHolder;
import task.TaskExecutor;
import update.UpgradeChecker;
import vip.VipIntentHelper;

public class ClearApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set in attachBaseContext, which runs before onCreate and before any ContentProvider, so
        // static code such as AppHelper.storeInfo can read the context.
        AppContextHolder.application = this;
        AppContextHolder.context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before the other start-up calls, so their crashes also reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        TaskExecutor.execute(RemoteConfigHolder::load);
        TaskExecutor.execute(UpgradeChecker::load);
        UserRepository.refreshUser();
    }

    /** Ads are for users outside the membership; every ad load asks this first. */
    public static boolean isAdEnabled() {
        // Read on each call, so a change to VipIntentHelper.isVip takes effect at the next ad
        // load.
        return !VipIntentHelper.isVip;
    }
}
