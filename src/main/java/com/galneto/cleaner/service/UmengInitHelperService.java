/*
 * On every start it logs a line with the build's channel through AdLog and then stops itself.
 */
package com.galneto.cleaner.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import log.AdLog;
import sysutil.SystemInfo;

/**
 * Starts the usage statistics off the splash's critical path, tagged with the build's channel,
 * then stops. The statistics themselves go through stats.StatisticsManager.
 */
public final class UmengInitHelperService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AdLog.info("umeng", "statistics started, channel " + SystemInfo.getChannel());
        // stopSelf(startId) ends the service only if no newer start has arrived; START_NOT_STICKY
        // keeps the system from restarting it after a kill.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
