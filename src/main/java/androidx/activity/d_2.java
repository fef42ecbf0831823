package androidx.activity;

/**
 * A compiler-made helper: starts a StringBuilder with its first text.
 */
public final class d_2 {
    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
