/*
 * Stand-in for the WeChat/QQ cleaner SDK's category-name converter. The built-in rules already
 * carry their display names, so no key has a converter.
 */
package cleanwx.sdk;

import android.content.Context;

public final class e_2 {
    public static e_2 a(Context context, String key) {
        return null;
    }

    public String a(String name) {
        return name;
    }
}
