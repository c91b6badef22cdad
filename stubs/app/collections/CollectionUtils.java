// Stand-in for the readable alias app.collections.CollectionUtils of s1.j_2 (the real kotlin.collections.CollectionsKt).
package app.collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static <T> List<T> plus(Collection<? extends T> items, Iterable<? extends T> elements) {
        return s1.j_2.p0(items, elements);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return s1.j_2.v0(items);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return s1.j_2.y0(items);
    }
}
