// Stand-in for the readable alias text.StringsKt of M1.f_2 (the real kotlin.text.StringsKt).
package text;

public final class StringsKt {
    private StringsKt() {}

    /** indexOf$default(mask, text, other, ignoreCase): mask bit 2 takes the default start index 0. */
    public static int indexOf(int mask, CharSequence text, String other, boolean ignoreCase) {
        // Always searches from 0; no start index is taken.
        return kotlin.text.StringsKt.indexOf(text, other, 0, (mask & 4) == 0 && ignoreCase);
    }
}
