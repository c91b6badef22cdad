// Stand-in for the readable alias D1.Function2 of D1.e_2 (kotlin.jvm.functions.Function2): implementors write invoke(p1, p2).
package D1;

public interface Function2 extends e_2 {
    @Override
    Object invoke(Object p1, Object p2);

    @Override
    default Object f(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
