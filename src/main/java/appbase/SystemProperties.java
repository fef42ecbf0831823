/*
 * Looks up the hidden class and method by reflection on every call, with no caching.
 */
package appbase;

import java.lang.reflect.Method;

/**
 * Reads a system property (android.os.SystemProperties is hidden from apps); "" when unset or
 * unreadable.
 */
public final class SystemProperties {
    public static String get(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            // Because Exception is caught, callers never see a reflection error and cannot tell an
            // unset key from a failed lookup.
            return "";
        }
    }
}
