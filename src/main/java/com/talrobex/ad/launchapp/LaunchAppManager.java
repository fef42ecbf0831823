/*
 * One shared instance, created when Holder is first used, holds an on-off flag, a task slot and an
 * executor that hands each runnable to TaskExecutor.execute.
 */
package com.talrobex.ad.launchapp;

import java.util.concurrent.Executor;

import task.TaskExecutor;

/**
 * Opening an installed app that an ad downloaded: off, and with no task, until something sets
 * them.
 */
public final class LaunchAppManager {
    public boolean enabled;
    public final Executor executor = TaskExecutor::execute;
    public Runnable launchTask;

    public static final class Holder {
        public static final LaunchAppManager instance = new LaunchAppManager();
    }
}
