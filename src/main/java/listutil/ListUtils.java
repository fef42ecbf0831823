/*
 * Builds a mutable list from varargs.
 */
package listutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // Copying into an ArrayList allows add and remove, which the list from Arrays.asList alone
        // rejects.
        return new ArrayList<>(Arrays.asList(items));
    }
}
