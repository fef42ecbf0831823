/*
 * Checks device ids for length and content, and compares two ids with nulls allowed.
 */
package device.info;

import android.text.TextUtils;

public final class IdValidator {

    /**
     * An id is 13 to 128 characters, not only zeros and dashes.
     */
    public static boolean isValidId(String id) {
        // matches tests the whole string, so "0000-0000-0000" is rejected while "0000-0000-0001"
        // passes.
        return id != null && id.length() >= 13 && id.length() <= 128 && !id.matches("[0-]+");
    }

    public static boolean isSameId(String id1, String id2) {
        return TextUtils.equals(id1, id2);
    }
}
