package aegon.chrome.base;

/**
 * A compiler-made helper: appends two texts and gives the whole.
 */
public final class a_2 {
    public static String c(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
