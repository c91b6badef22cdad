// Stand-in for the shrunk name g.d_2, an R8-merged static holder. Here its Kotlin members only (kotlin.ResultKt:
// g = createFailure, y = throwOnFailure); the Compose member s (scroll modifier) is added by the compose-ui part.
package g;

public class d_2 {
    /** createFailure */
    public static Object g(Throwable exception) {
        return new r1.h_2(exception);
    }

    /** throwOnFailure */
    public static void y(Object result) {
        Throwable exception = r1.i_2.a(result);
        if (exception != null) kotlin.ResultKt.throwOnFailure(new kotlin.Result.Failure(exception));
    }
}
