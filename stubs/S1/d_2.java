// Stand-in for the shrunk name S1.d_2: hands on to the real kotlinx.coroutines.internal.ContextScope (a scope over a context).
package S1;

import kotlin.coroutines.CoroutineContext;

public class d_2 implements N1.w_2 {
    public final CoroutineContext context;

    public d_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    /** A real scope (e.g. the coroutine itself) under the shrunk scope type; anything else as it is. */
    public static Object of(Object scope) {
        return scope instanceof N1.w_2 || !(scope instanceof kotlinx.coroutines.CoroutineScope)
                ? scope : new d_2(((kotlinx.coroutines.CoroutineScope) scope).getCoroutineContext());
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}
