/*
 * Invokes a function object cast by arity; with up to two arguments a null function gives null,
 * with three or four it throws NullPointerException.
 */
package compose.host;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Calls the function objects the app hands to the Compose stand-in. */
public final class Fn {
    private Fn() {}

    public static Object call(Object f) {
        return f == null ? null : ((Function0<?>) f).invoke();
    }

    @SuppressWarnings("unchecked")
    public static Object call(Object f, Object a) {
        return f == null ? null : ((Function1<Object, ?>) f).invoke(a);
    }

    @SuppressWarnings("unchecked")
    public static Object call(Object f, Object a, Object b) {
        return f == null ? null : ((Function2<Object, Object, ?>) f).invoke(a, b);
    }

    @SuppressWarnings("unchecked")
    public static Object call(Object f, Object a, Object b, Object c) {
        return ((Function3<Object, Object, Object, ?>) f).invoke(a, b, c);
    }

    @SuppressWarnings("unchecked")
    public static Object call(Object f, Object a, Object b, Object c, Object d) {
        return ((Function4<Object, Object, Object, Object, ?>) f).invoke(a, b, c, d);
    }
}
