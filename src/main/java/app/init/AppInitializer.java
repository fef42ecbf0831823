package app.init;

import app.AppContextHolder;
import device.info.Controller;
import sysutil.SystemInfo;

/**
 * The SDK start: the first apply in a process starts the device registration.
 */
public final class AppInitializer {
    public static Controller controller;

    public static final class Config {
        public String channelOption;

        public void apply() {
            synchronized (AppInitializer.class) {
                if (controller != null) {
                    return;
                }
                controller = new Controller(AppContextHolder.context, channelOption);
            }
            controller.start();
        }
    }

    /**
     * Starts the SDK for screens that open without the splash.
     */
    public static void ensureInit() {
        Config config = new Config();
        config.channelOption = SystemInfo.getChannel();
        config.apply();
    }
}
