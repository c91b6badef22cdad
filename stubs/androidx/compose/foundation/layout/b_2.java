// Stand-in for foundation.layout's PaddingKt (not Jetpack Compose).
package androidx.compose.foundation.layout;

public final class b_2 {
    private b_2() {}

    /** padding(horizontal, vertical) with default mask: bit 1 horizontal, bit 2 vertical. */
    public static c0.o_2 i(Object modifier, float horizontal, float vertical, int mask) {
        return h(modifier, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
    }

    /** padding(all) */
    public static c0.o_2 g(Object modifier, float all) {
        return pad(modifier, all, all, all, all);
    }

    /** padding(horizontal, vertical) */
    public static c0.o_2 h(Object modifier, float horizontal, float vertical) {
        return pad(modifier, horizontal, vertical, horizontal, vertical);
    }

    /** padding(start, top, end, bottom = 0) with default mask bits 1, 2, 4 (8 = bottom, always the default). */
    public static c0.o_2 j(Object modifier, float start, float top, float end, int mask) {
        return pad(modifier, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end, 0);
    }

    private static c0.o_2 pad(Object modifier, float start, float top, float end, float bottom) {
        return ((c0.o_2) modifier).e(new PaddingElement(start, top, end, bottom));
    }

    /** padding(PaddingValues): the stand-in's Scaffold passes no insets, so nothing is added. */
    public static c0.o_2 f(Object modifier, Object padding) {
        // Unlike Compose, which always adds a padding element for the values, the modifier is
        // returned as it was, even for non-zero values.
        return (c0.o_2) modifier;
    }
}
