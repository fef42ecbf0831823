/*
 * Init runs at most once per process: the flag is tested and set under the class lock, so exactly
 * one caller creates the Controller.
 */
package app.init;

import app.AppContextHolder;
import device.info.Controller;
import sysutil.SystemInfo;

/**
 * The app's start-up init: the first apply in a process starts the device registration. Pages that
 * can be opened past the splash (a shortcut, a notification) call ensureInit first.
 */
public final class AppInitializer {
    public static boolean initialized;
    public static Controller controller;

    public static final class Config {
        public String channelOption;

        public void apply() {
            synchronized (AppInitializer.class) {
                if (initialized) {
                    return;
                }
                initialized = true;
                controller = new Controller(AppContextHolder.context, channelOption);
            }
            // Started outside the lock; a concurrent second caller returns without waiting for it.
            controller.start();
        }
    }

    public static void ensureInit() {
        Config config = new Config();
        // The channel is read on every call, but only the first call's value reaches the
        // Controller.
        config.channelOption = SystemInfo.getChannel();
        config.apply();
    }
}
