// Stand-in for the shrunk name s1.l_2: kotlin.collections collectionSizeOrDefault (b0).
package s1;

import java.util.Collection;

public final class l_2 {
    private l_2() {}

    /** collectionSizeOrDefault */
    public static int b0(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
