/*
 * Holds the context and the two stores the collectors use: fileStore for file copies, and
 * primaryStore, an AccountDataStore. The static cache fields are shared by all instances in the
 * process.
 */
package device.info;

import android.content.Context;

import java.io.File;

/**
 * Where the collectors find the ids: the app's prefs, a file copy that outlives them, and the
 * identifier store. The ids are cached for the process once made.
 */
public final class DeviceIdProvider {
    public static String cachedClientUdid;
    public static String cachedOpenUdid;
    public final Context context;
    public final String suffix = "";
    public final FileIdStore fileStore = new FileIdStore();
    public final IdentifierManager primaryStore;

    public DeviceIdProvider(Context context) {
        this.context = context;
        this.primaryStore = new AccountDataStore(context);
    }

    public static String getFilePath(String name) {
        // Resolves name under the application's files directory, taken from AppContextHolder
        // rather than this.context, which lets the method be static.
        return new File(app.AppContextHolder.context.getFilesDir(), name).getPath();
    }
}
