package Y;

import compose.host.Fn;

/** Stand-in for ComposableLambdaImpl (not Jetpack Compose): invoking it runs the wrapped composable block. */
public final class a_2 implements composables.ComposableLambda, D1.e_2, D1.f_2, D1.g_2 {
    public final int key;
    public final Object block;

    public a_2(int key, Object block, boolean tracked) {
        this.key = key;
        // tracked is ignored, so no restart scope is recorded, unlike ComposableLambdaImpl.
        this.block = block;
    }

    /** invoke(composer, changed). */
    public Object f(Object composer, Object changed) {
        return Fn.call(block, composer, changed);
    }

    /** invoke(scope, composer, changed). */
    public Object e(Object a, Object composer, Object changed) {
        return Fn.call(block, a, composer, changed);
    }

    /** invoke(a, b, composer, changed). */
    public Object d(Object a, Comparable b, Object composer, Object changed) {
        return Fn.call(block, a, b, composer, changed);
    }
}
