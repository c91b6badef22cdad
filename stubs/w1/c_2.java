// Stand-in for the shrunk name w1.c_2: kotlin.coroutines.intrinsics' createCoroutineFromSuspendFunction continuation
// for a given context (on the real ContinuationImpl): the first resume runs block(receiver, this).
package w1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements v1.c_2 {
    private final kotlin.jvm.functions.Function2 block;
    private final Object receiver;
    private int label;

    public c_2(Continuation completion, CoroutineContext context, kotlin.jvm.functions.Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // A third or later resume returns the result, where the real one throws
        // IllegalStateException.
        return label++ == 0 ? block.invoke(receiver, this) : result;
    }
}
