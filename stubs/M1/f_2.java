// Stand-in for the shrunk name M1.f_2: hands on to the real kotlin.text.StringsKt.
package M1;

import java.util.List;
import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {}

    /** contains(other, ignoreCase) */
    public static boolean Y(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains(char) */
    public static boolean Z(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** indexOf$default(char, startIndex, ignoreCase, mask): mask bit 2 defaults startIndex, bit 4 ignoreCase */
    public static int d0(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** isBlank */
    public static boolean f0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** removePrefix */
    public static String g0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** split(delimiters) */
    public static List<String> h0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** substringAfter(delimiter, missing) */
    public static String i0(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** substringBefore(delimiter) */
    public static String l0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** take(n) */
    public static String m0(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** trim */
    public static CharSequence n0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
