// Stand-in for the shrunk name s1.j_2: hands on to the real kotlin.collections.CollectionsKt.
package s1;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class j_2 {
    /** distinct */
    public static List f0(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    /** first */
    public static Object h0(List items) {
        return CollectionsKt.first(items);
    }

    /** firstOrNull */
    public static Object i0(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** joinToString$default(items, separator, prefix, postfix, transform, mask); mask bits 1/2/4/32 take the defaults. */
    public static String l0(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        // Unlike the library's joinToString, this stub has no limit or truncated parameters: it
        // always passes -1 and "...", Kotlin's defaults, so callers cannot cap the output length.
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** plus(collection, elements) */
    public static List p0(Collection items, Iterable elements) {
        return CollectionsKt.plus(items, elements);
    }

    /** plus(collection, element) */
    public static List q0(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    /** sorted */
    public static List r0(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    /** sortedWith */
    public static List s0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** take(n) */
    public static List t0(int n, Iterable items) {
        return CollectionsKt.take(items, n);
    }

    /** toList */
    public static List v0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** toSet */
    public static Set y0(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
