/*
 * Turns each dotted part into an int and compares the parts in order, stopping at the first
 * difference.
 */
package versioning;

/**
 * Compares dotted versions such as "v12.0" and "V11.1" part by part, ignoring a leading v:
 * -1, 0 or 1 as the first is lower, equal or higher.
 */
public final class VersionUtils {
    public static int compare(String first, String second) {
        String[] a = first.replaceFirst("^[vV]", "").split("\\.");
        String[] b = second.replaceFirst("^[vV]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing part counts as 0, so "1.2" equals "1.2.0".
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            // Non-digits are dropped first, so "2-beta" reads as 2. A part with no digits, or too
            // many, throws and counts as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
