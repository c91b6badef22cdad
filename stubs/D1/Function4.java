// Stand-in for the readable alias D1.Function4 of D1.g_2 (kotlin.jvm.functions.Function4): implementors write invoke(..).
package D1;

public interface Function4 extends g_2 {
    Object invoke(Object p1, Comparable p2, Object p3, Object p4);

    @Override
    default Object d(Object p1, Comparable p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }
}
