// Stand-in for the shrunk name r1.i_2: kotlin.Result helpers (a = exceptionOrNull).
package r1;

public final class i_2 {
    private i_2() {}

    public static Throwable a(Object result) {
        if (result instanceof h_2) return ((h_2) result).d;
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
