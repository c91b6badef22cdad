package Q;

/**
 * Stand-in for produceState's effect block (not Jetpack Compose): runs producer(scope, continuation) with a scope
 * that is both the state to set and the coroutine scope of the effect.
 */
public final class N0_2 implements D1.e_2 {
    private final Object producer;
    private final c0_2 state;

    public N0_2(Object producer, c0_2 state, Object continuation) {
        this.producer = producer;
        this.state = state;
    }

    @Override
    public Object f(Object scope, Object continuation) {
        return compose.host.Fn.call(producer, new Scope(state, (kotlinx.coroutines.CoroutineScope) scope), continuation);
    }

    /** ProduceStateScope: value of state, context of the effect's scope. */
    static final class Scope implements c0_2, N1.w_2 {
        private final c0_2 state;
        private final kotlinx.coroutines.CoroutineScope scope;

        Scope(c0_2 state, kotlinx.coroutines.CoroutineScope scope) {
            this.state = state;
            this.scope = scope;
        }

        @Override
        public Object getValue() {
            return state.getValue();
        }

        @Override
        public void setValue(Object value) {
            state.setValue(value);
        }

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }
    }
}
