// Stand-in for the shrunk name D1.f_2: the real kotlin.jvm.functions.Function3, invoke(p1, p2, p3) handing on to e(p1, p2, p3).
package D1;

public interface f_2 extends kotlin.jvm.functions.Function3 {
    Object e(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return e(p1, p2, p3);
    }
}
