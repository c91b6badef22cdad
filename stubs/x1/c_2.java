// Stand-in for the shrunk name x1.c_2: hands on to the real kotlin.coroutines.jvm.internal.ContinuationImpl (f = cached intercepted).
package x1;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements a_2 {
    public v1.c_2 f;

    public c_2(v1.c_2 completion) {
        super(completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return k(S1.d_2.of(value), v1.c_2.of(completion));
    }
}
