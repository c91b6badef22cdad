// Stand-in for the shrunk name s1.u_2: kotlin.collections.MapsKt mapOf (B) over r1.f_2 pairs.
package s1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class u_2 {
    private u_2() {}

    /** mapOf(vararg pairs) */
    public static Map B(r1.f_2... pairs) {
        Map map = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(pairs.length));
        for (r1.f_2 pair : pairs) map.put(pair.d, pair.e);
        return map;
    }
}
