// Stand-in for the shrunk name M1.m_2: hands on to the real kotlin.text.StringsKt (startsWith, equals, toIntOrNull).
package M1;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {}

    /** equals(other, ignoreCase = true) */
    public static boolean T(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    /** startsWith(prefix) */
    public static boolean W(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** toIntOrNull */
    public static Integer X(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
