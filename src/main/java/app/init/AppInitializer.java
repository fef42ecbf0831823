package app.init;

/**
 * The app's start-up init. Pages that can be opened past the splash (a shortcut, a notification)
 * call ensureInit first.
 */
public final class AppInitializer {
    public static boolean initialized;

    public static void ensureInit() {
        initialized = true;
    }
}
