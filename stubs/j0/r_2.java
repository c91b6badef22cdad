// Stand-in for Compose's Color companion (not Jetpack Compose): colours are sRGB longs with argb in the high 32 bits.
package j0;

public final class r_2 {
    /** White. */
    public static final long c = G_2.c(0xFFFFFFFFL);
    /** Unspecified. */
    public static final long g = 16L;

    private r_2() {}

    /** copy(alpha): the colour with its alpha replaced. */
    public static long b(float alpha, long color) {
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return G_2.c((a << 24) | ((color >>> 32) & 0xFFFFFFL));
    }
}
