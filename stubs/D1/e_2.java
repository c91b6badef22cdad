// Stand-in for the shrunk name D1.e_2: the real kotlin.jvm.functions.Function2, invoke(p1, p2) handing on to f(p1, p2).
package D1;

public interface e_2 extends kotlin.jvm.functions.Function2 {
    Object f(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return f(p1, p2);
    }
}
