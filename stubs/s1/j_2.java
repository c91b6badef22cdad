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
    public static <T> List<T> f0(Iterable<? extends T> items) {
        return (List<T>) CollectionsKt.distinct(items);
    }

    /** firstOrNull */
    public static <T> T i0(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** joinToString$default(items, separator, prefix, postfix, transform, mask); mask bits 1/2/4/32 take the defaults. */
    public static String l0(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** plus(collection, elements) */
    public static <T> List<T> p0(Collection<? extends T> items, Iterable<? extends T> elements) {
        return (List<T>) CollectionsKt.plus(items, elements);
    }

    /** plus(collection, element) */
    public static <T> List<T> q0(Collection<? extends T> items, T element) {
        return (List<T>) CollectionsKt.plus(items, element);
    }

    /** sorted */
    public static <T extends Comparable<? super T>> List<T> r0(Iterable<? extends T> items) {
        return (List<T>) CollectionsKt.sorted(items);
    }

    /** sortedWith */
    public static <T> List<T> s0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return (List<T>) CollectionsKt.sortedWith(items, comparator);
    }

    /** take(n) */
    public static <T> List<T> t0(int n, Iterable<? extends T> items) {
        return (List<T>) CollectionsKt.take(items, n);
    }

    /** toList */
    public static <T> List<T> v0(Iterable<? extends T> items) {
        return (List<T>) CollectionsKt.toList(items);
    }

    /** toSet */
    public static <T> Set<T> y0(Iterable<? extends T> items) {
        return (Set<T>) CollectionsKt.toSet(items);
    }
}
