// Stand-in for Compose's ColorKt (not Jetpack Compose).
package j0;

public final class G_2 {
    private G_2() {}

    /** Color(argb). */
    public static long c(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** compositeOver: fg drawn over bg (source-over). */
    public static long j(long fg, long bg) {
        // Both colours are read as packed sRGB, while Compose first converts the foreground to the
        // background's colour space.
        long f = fg >>> 32;
        long b = bg >>> 32;
        float fa = (f >>> 24) / 255f;
        float ba = (b >>> 24) / 255f;
        float a = fa + ba * (1 - fa);
        long out = Math.round(a * 255f) << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float fc = ((f >>> shift) & 0xFF) / 255f;
            float bc = ((b >>> shift) & 0xFF) / 255f;
            float c = a == 0 ? 0 : (fc * fa + bc * ba * (1 - fa)) / a;
            out |= (long) Math.round(c * 255f) << shift;
        }
        return c(out);
    }
}
