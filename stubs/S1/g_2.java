// Stand-in for the shrunk name S1.g_2: hands on to the real kotlinx.coroutines.internal.DispatchedContinuation.
package S1;

public final class g_2 extends v1.c_2.Of {
    public g_2(kotlinx.coroutines.CoroutineDispatcher dispatcher, v1.c_2 continuation) {
        super(new kotlinx.coroutines.internal.DispatchedContinuation(dispatcher, continuation));
    }
}
