// Stand-in for the shrunk name x1.i_2: kotlin.coroutines.jvm.internal.SuspendLambda on the real ContinuationImpl
// (create -> k, invokeSuspend -> m), so the app's suspend lambdas run on real kotlinx coroutines.
package x1;

public abstract class i_2 extends c_2 implements kotlin.jvm.internal.FunctionBase, kotlin.coroutines.jvm.internal.SuspendFunction {
    private final int arity;

    public i_2(int arity, v1.c_2 completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    /** invokeSuspend; a real Result.Failure comes in as r1.h_2. */
    public abstract Object m(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return m(result instanceof kotlin.Result.Failure ? new r1.h_2(((kotlin.Result.Failure) result).exception) : result);
    }

    /** invoke(receiver, completion) of the D1.e_2 subclasses, with real arguments under the shrunk types. */
    public Object invoke(Object receiver, Object completion) {
        // Only subclasses that also implement D1.e_2 can be invoked; any other fails the cast.
        return ((D1.e_2) this).f(S1.d_2.of(receiver), v1.c_2.of((kotlin.coroutines.Continuation) completion));
    }
}
