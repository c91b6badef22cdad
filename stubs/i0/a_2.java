// Stand-in for Compose's packed geometry accessors (not Jetpack Compose): x in the high 32 bits, y in the low.
package i0;

public final class a_2 {
    private a_2() {}

    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
