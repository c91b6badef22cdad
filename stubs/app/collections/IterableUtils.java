// Stand-in for the readable alias app.collections.IterableUtils of s1.l_2 (kotlin.collections collectionSizeOrDefault).
package app.collections;

public final class IterableUtils {
    private IterableUtils() {}

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return s1.l_2.b0(items, defaultSize);
    }
}
