// Stand-in for the shrunk name v1.c_2: the real kotlin.coroutines.Continuation (w = getContext).
package v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface c_2 extends Continuation<Object> {
    /** getContext */
    default h_2 w() {
        return h_2.of(getContext());
    }

    /** The given real continuation under this type. */
    static c_2 of(Continuation continuation) {
        // A continuation already of this type is returned as is; any other is wrapped anew on each
        // call.
        return continuation instanceof c_2 ? (c_2) continuation : new Of(continuation);
    }

    /** A real continuation seen as a c_2: every call hands on to it. */
    class Of implements c_2 {
        public final Continuation real;

        public Of(Continuation real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }
    }
}
