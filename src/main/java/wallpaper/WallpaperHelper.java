/*
 * One lazily created instance holds a volatile flag, so a write on any thread is seen by the next
 * read.
 */
package wallpaper;

/**
 * Whether the app has sent the user to the system's wallpaper setting; the splash waits for the
 * user to come back before it moves on.
 */
public final class WallpaperHelper {
    public static final class Holder {
        public static final WallpaperHelper INSTANCE = new WallpaperHelper();
    }

    public volatile boolean isSettingWallpaper;
}
