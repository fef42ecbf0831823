/*
 * Stand-in for the WeChat/QQ cleaner SDK's record of the paths a user marked for deletion.
 */
package cleanwx.sdk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class TrashUtils {
    private static final Set<String> MARKED = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Marks are kept for WeChat (0) and QQ (1), in every category.
     */
    public static boolean isEnabledFor(int version, int id) {
        return version == 0 || version == 1;
    }

    public static void markTrash(String path, boolean marked) {
        if (marked) {
            MARKED.add(path);
        } else {
            MARKED.remove(path);
        }
    }

    public static void clear() {
        MARKED.clear();
    }
}
