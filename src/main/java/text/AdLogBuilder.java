package text;

/**
 * A compiler-made helper: appends four parts to a log line.
 */
public final class AdLogBuilder {
    public static StringBuilder appendAll(StringBuilder sb, String first, String second, int third, String fourth) {
        return sb.append(first).append(second).append(third).append(fourth);
    }
}
