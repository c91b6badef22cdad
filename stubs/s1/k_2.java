// Stand-in for the shrunk name s1.k_2: kotlin.collections.CollectionsKt listOf (X) and throwIndexOverflow (a0).
package s1;

import java.util.Arrays;
import java.util.List;

public final class k_2 {
    private k_2() {}

    /** listOf(vararg) */
    public static List X(Object... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : kotlin.collections.CollectionsKt.emptyList();
    }

    /** throwIndexOverflow */
    public static void a0() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
