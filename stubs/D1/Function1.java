// Stand-in for the readable alias D1.Function1 of D1.c_2 (kotlin.jvm.functions.Function1): implementors write invoke(p).
package D1;

public interface Function1 extends c_2 {
    @Override
    Object invoke(Object p1);

    @Override
    default Object j(Object p1) {
        return invoke(p1);
    }
}
