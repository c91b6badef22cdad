package Y;

import compose.host.Fn;

/** Stand-in for ComposableLambdaImpl (not Jetpack Compose): invoking it runs the wrapped composable block. */
public final class a_2 implements composables.ComposableLambda, kotlin.jvm.functions.Function2<Object, Object, Object>,
        kotlin.jvm.functions.Function3<Object, Object, Object, Object>,
        kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final int key;
    public final Object block;

    public a_2(int key, Object block, boolean tracked) {
        this.key = key;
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
    public Object d(Object a, Object b, Object composer, Object changed) {
        return Fn.call(block, a, b, composer, changed);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return f(composer, changed);
    }

    @Override
    public Object invoke(Object a, Object composer, Object changed) {
        return e(a, composer, changed);
    }

    @Override
    public Object invoke(Object a, Object b, Object composer, Object changed) {
        return d(a, b, composer, changed);
    }
}
