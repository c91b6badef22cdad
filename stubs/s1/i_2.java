// Stand-in for the shrunk name s1.i_2: hands on to the real kotlin.collections.ArraysKt.
package s1;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;

public final class i_2 {
    private i_2() {}

    /** asList */
    public static List A(Object[] items) {
        return ArraysKt.asList(items);
    }

    /** indexOf(long[], long) */
    public static int B(long[] items, long value) {
        return ArraysKt.indexOf(items, value);
    }

    /** copyOfRange */
    public static byte[] I(byte[] items, int from, int to) {
        return ArraysKt.copyOfRange(items, from, to);
    }

    /** fill(long[], long) */
    public static void L(long[] items, long value) {
        java.util.Arrays.fill(items, value);
    }

    /** indexOf(T[], T) */
    public static int M(Object[] items, Object value) {
        return ArraysKt.indexOf(items, value);
    }

    /** toSet */
    public static Set O(Object[] items) {
        return ArraysKt.toSet(items);
    }
}
