// Stand-in for the readable alias app.collections.CollectionUtils of s1.j_2 (the real kotlin.collections.CollectionsKt).
package app.collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static List plus(Collection items, Iterable elements) {
        return s1.j_2.p0(items, elements);
    }

    public static List toList(Iterable items) {
        return s1.j_2.v0(items);
    }

    public static Set toSet(Iterable items) {
        return s1.j_2.y0(items);
    }
}
