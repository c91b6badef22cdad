// Stand-in for the shrunk name s1.v_2: hands on to the real kotlin.collections.SetsKt (A = minus).
package s1;

import java.util.Set;

public final class v_2 {
    private v_2() {}

    /** minus(set, elements) */
    public static Set A(Set items, Iterable elements) {
        return kotlin.collections.SetsKt.minus(items, elements);
    }
}
