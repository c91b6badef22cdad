// Stand-in for the readable alias collections.CollectionsKt of s1.j_2 (the real kotlin.collections.CollectionsKt).
package collections;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CollectionsKt {
    private CollectionsKt() {}

    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        return s1.j_2.l0(items, separator, prefix, postfix, transform, mask);
    }

    public static List take(int n, Iterable items) {
        return s1.j_2.t0(n, items);
    }
}
