/*
 * Stand-in for the WeChat/QQ cleaner SDK's rule-file helpers.
 */
package cleanwx.sdk;

import android.content.Context;

import java.io.File;
import java.util.Collection;
import java.util.List;

public final class LibFiles {
    /**
     * The Java cleaner unpacks no library files, so there are none to remove.
     */
    public static void removeOld(Context context, String name) {
    }

    public static boolean exists(Context context, String name) {
        return new File(context.getFilesDir(), name).exists();
    }

    public static boolean sameItems(List first, List second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
