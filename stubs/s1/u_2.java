// Stand-in for the shrunk name s1.u_2: kotlin.collections.MapsKt mapOf (B).
package s1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class u_2 {
    private u_2() {}

    /** mapOf(vararg pairs), the pairs being r1.f_2 or the real kotlin.Pair */
    public static Map B(Object... pairs) {
        // No pairs gives a new empty LinkedHashMap here, not Kotlin's shared EmptyMap.
        Map map = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(pairs.length));
        for (Object pair : pairs) {
            if (pair instanceof r1.f_2) map.put(((r1.f_2) pair).d, ((r1.f_2) pair).e);
            else map.put(((kotlin.Pair) pair).getFirst(), ((kotlin.Pair) pair).getSecond());
        }
        return map;
    }
}
