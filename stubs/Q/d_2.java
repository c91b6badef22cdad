package Q;

import compose.host.Fn;
import compose.host.Node;
import compose.host.Remembered;

/**
 * Stand-in for Compose runtime top-level functions (not Jetpack Compose): Updater.set, mutableStateOf,
 * mutableIntStateOf, updateChangedFlags, rememberUpdatedState, SideEffect, DisposableEffect, rememberCoroutineScope,
 * CompositionLocalProvider.
 */
public final class d_2 {
    private d_2() {}

    /** Updater.set(setter, composer, value): records the value on the node being filled. */
    public static void O(Object setter, p_2 composer, Object value) {
        Node n = composer.node();
        if (setter == x0.i_2.e) {
            n.policy = value;
        } else if (setter == x0.i_2.c) {
            n.modifier = value;
        }
    }

    /** mutableStateOf(value, policy). */
    public static j0_2 H(Object value, Object policy) {
        // policy is ignored and equality is always Objects.equals, unlike Compose's
        // mutableStateOf, which compares by the given policy.
        return new j0_2(value);
    }

    /** mutableIntStateOf(value). */
    public static j0_2 G(int value) {
        return new j0_2(value);
    }

    /** updateChangedFlags. */
    public static int R(int flags) {
        return flags;
    }

    /** rememberUpdatedState(value): a remembered state set to value on every pass. */
    public static R0_2 K(Object value, p_2 composer) {
        Object slot = composer.G();
        if (slot == l_2.a) {
            slot = H(value, W_2.i);
            composer.a0(slot);
        }
        j0_2 state = (j0_2) slot;
        state.setValue(value);
        return state;
    }

    /** SideEffect(effect): runs after every pass that reaches it. */
    public static void g(Object effect, p_2 composer) {
        composer.b.sideEffect(effect);
    }

    /**
     * DisposableEffect(key1, key2, effect): effect(scope) runs when it enters the composition or a key changes; its
     * result (a Function0 or Runnable: onDispose) runs when it leaves or before it runs again.
     */
    public static void d(Object key1, Object key2, Object effect, p_2 composer) {
        boolean changed = composer.f(key1) | composer.f(key2);
        Object slot = composer.G();
        if (changed || slot == l_2.a) {
            composer.a0(new Disposable(effect));
        }
    }

    /** rememberCoroutineScope's scope: the effect context under a job of its own. */
    public static S1.d_2 x(p_2 composer) {
        kotlin.coroutines.CoroutineContext context = composer.b.h();
        return new S1.d_2(context.plus(kotlinx.coroutines.JobKt.Job(context.get(kotlinx.coroutines.Job.Key))));
    }

    /** CompositionLocalProvider(provided, content): content sees the provided value. */
    public static void provideLocals(Object provided, Object content, p_2 composer, int changed) {
        compose.host.Locals given = (compose.host.Locals) provided;
        composer.slots().provide(given);
        Fn.call(content, composer, changed);
        composer.slots().unprovide();
    }

    private static final class Disposable implements Remembered {
        private final Object effect;
        private Object onDispose;

        Disposable(Object effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            onDispose = Fn.call(effect, this);
        }

        @Override
        public void onForgotten() {
            if (onDispose instanceof Runnable) {
                ((Runnable) onDispose).run();
            } else if (onDispose instanceof kotlin.jvm.functions.Function0) {
                Fn.call(onDispose);
            }
        }
    }
}
