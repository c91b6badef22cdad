// Stand-in for the shrunk name g.d_2, an R8-merged static holder. Here its Kotlin members only (kotlin.ResultKt:
// g = createFailure, y = throwOnFailure); the Compose member s (scroll modifier) is below.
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

    /** ScrollKt's scroll modifier builder (semantics element, state, orientation, enabled, reverse, fling,
     *  interaction source, composer): the semantics element; the ScrollView does the scrolling. */
    public static c0.o_2 s(Object semantics, Object state, Object orientation, boolean enabled, boolean reverse,
            Object flingBehavior, Object interactionSource, Object composer) {
        // Gives back the first argument and ignores the rest, unlike Compose's scroll modifier,
        // which adds scroll handling.
        return (c0.o_2) semantics;
    }
}
