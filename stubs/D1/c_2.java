// Stand-in for the shrunk name D1.c_2: the real kotlin.jvm.functions.Function1, invoke(p) handing on to j(p).
package D1;

public interface c_2 extends kotlin.jvm.functions.Function1 {
    Object j(Object p1);

    @Override
    default Object invoke(Object p1) {
        return j(p1);
    }

    /** Callers that call it apply(x). */
    default Object apply(Object p1) {
        return j(p1);
    }
}
