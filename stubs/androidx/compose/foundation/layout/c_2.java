// Stand-in for foundation.layout's SizeKt (not Jetpack Compose).
package androidx.compose.foundation.layout;

public final class c_2 {
    /** fillMaxWidth() */
    public static final FillElement a = new FillElement(false);
    /** fillMaxSize() */
    public static final FillElement b = new FillElement(true);

    private c_2() {}

    /** Modifier.width(dp): its callers space a row's children (a Spacer between an icon or a label and the next). */
    public static c0.o_2 h(float dp) {
        return new SizeElement(dp, true);
    }

    /** modifier.height(dp) */
    public static c0.o_2 b(Object modifier, float dp) {
        return ((c0.o_2) modifier).e(new SizeElement(dp, false));
    }
}
