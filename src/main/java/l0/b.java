package l0;

import java.util.Collection;

/** Compiler-made collection helper. */
public final class b {
    /** True for a null or empty collection. */
    public static boolean i(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
