/*
 * It only delegates; whether a repeated call does anything is up to AppInitializer.ensureInit.
 */
package startup;

import app.init.AppInitializer;

/**
 * The main screen's start-up: the app's init runs here too when the main screen opens without the
 * splash (from a shortcut or a notification).
 */
public final class StartupInitializer {
    public static void init() {
        AppInitializer.ensureInit();
    }
}
