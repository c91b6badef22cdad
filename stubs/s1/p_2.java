// Stand-in for the shrunk name s1.p_2: hands on to the real kotlin.collections.CollectionsKt (d0 = addAll).
package s1;

import java.util.Collection;

public final class p_2 {
    private p_2() {}

    /** addAll(collection, elements) */
    public static boolean d0(Collection items, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(items, elements);
    }
}
