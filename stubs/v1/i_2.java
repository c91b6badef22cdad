// Stand-in for the shrunk name v1.i_2: hands on to the real kotlin.coroutines.EmptyCoroutineContext (d = INSTANCE).
package v1;

public final class i_2 extends h_2.Of {
    /**
     * One shared wrapper for the empty context.
     */
    public static final i_2 d = new i_2();

    private i_2() {
        super(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    }
}
