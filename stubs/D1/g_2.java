// Stand-in for the shrunk name D1.g_2: the real kotlin.jvm.functions.Function4, invoke(..) handing on to d(..) (the index as a Comparable).
package D1;

public interface g_2 extends kotlin.jvm.functions.Function4 {
    Object d(Object p1, Comparable p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return d(p1, (Comparable) p2, p3, p4);
    }
}
