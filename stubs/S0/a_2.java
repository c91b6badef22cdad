package S0;

/**
 * Stand-in for the Constraints helpers (not Jetpack Compose; the host measures nothing itself): a constraints long
 * packs maxWidth in its high and maxHeight in its low 32 bits, Integer.MAX_VALUE meaning unbounded.
 */
public final class a_2 {
    private a_2() {}

    /** Constraints(maxWidth, maxHeight). */
    public static long a(int maxWidth, int maxHeight) {
        // Not Compose's Constraints bit layout; minimum sizes are not stored.
        return ((long) maxWidth << 32) | (maxHeight & 0xFFFFFFFFL);
    }

    /** maxHeight. */
    public static int g(long constraints) {
        return (int) constraints;
    }

    /** maxWidth. */
    public static int h(long constraints) {
        return (int) (constraints >>> 32);
    }
}
