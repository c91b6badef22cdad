// Stand-in for the shrunk name w1.b_2: kotlin.coroutines.intrinsics' createCoroutineFromSuspendFunction continuation
// for an empty context (on the real RestrictedContinuationImpl): the first resume runs block(receiver, this).
package w1;

import kotlin.coroutines.Continuation;

public final class b_2 extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl implements v1.c_2 {
    private final kotlin.jvm.functions.Function2 block;
    private final Object receiver;
    private int label;

    public b_2(kotlin.jvm.functions.Function2 block, Continuation completion, Object receiver) {
        super(completion);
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
