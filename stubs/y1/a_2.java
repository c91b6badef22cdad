/*
 * Looks the method up once, at class load; null if it is absent.
 */
package y1;

import java.lang.reflect.Method;

/** Stand-in for the Kotlin stdlib's internal reflected Throwable.addSuppressed holder (shrunk name). */
public final class a_2 {
    public static final Method a;

    static {
        Method m;
        try {
            m = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            m = null;
        }
        a = m;
    }

    private a_2() {}
}
