// Stand-in for the readable alias app.collections.ArrayUtils of s1.i_2 (the real kotlin.collections.ArraysKt toSet).
package app.collections;

import java.util.Set;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static Set asList(Object[] items) {
        return s1.i_2.O(items);
    }
}
